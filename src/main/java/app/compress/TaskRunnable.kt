/*
 * Wraps one deferred call in a Runnable: an integer selector and two untyped slots are stored, and
 * run() casts the slots to whatever that selector expects before it dispatches. Selector 0 decodes
 * and re-encodes an image from a handler's argument list and replies with the bytes or null.
 * Selectors 1 to 28 pass the pair to a fixed call. Any other value treats target as an event
 * subscriber and delivers argument as the event. Each selector must be paired with slots of the
 * matching classes, because a mismatch throws ClassCastException only when run() executes, not
 * when the object is built.
 */
package app.compress

import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.net.Uri
import android.view.View

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.camera.core.SessionConfig
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.featuregroup.impl.ResolvedFeatureGroup
import androidx.camera.core.impl.utils.MappingRedirectableLiveData
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.lifecycle.LifecycleCamera
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.audio.AudioSource
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DispatchQueue
import androidx.lifecycle.LiveData
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.audio.AudioManagerCompat
import androidx.media3.common.util.ConditionVariable
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.layout.WindowLayoutInfo
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend

import com.fluttercandies.flutter_image_compress.ImageCompressPlugin
import com.fluttercandies.flutter_image_compress.core.CompressListHandler
import com.fluttercandies.flutter_image_compress.exception.CompressError
import com.fluttercandies.flutter_image_compress.exif.Exif
import com.fluttercandies.flutter_image_compress.format.FormatRegister
import com.fluttercandies.flutter_image_compress.handle.FormatHandler
import com.fluttercandies.flutter_image_compress.logger.log
import com.google.common.base.Preconditions
import com.google.common.base.Supplier
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalNotification
import com.google.common.collect.ImmutableCollection
import com.google.common.eventbus.EventBus
import com.google.common.eventbus.SubscriberExceptionContext
import com.google.common.util.concurrent.Callables
import com.google.common.util.concurrent.ClosingFuture
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.v0

import events.EventSubscriber

import java.io.ByteArrayOutputStream
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.logging.Level

/** Runs one of several deferred calls, chosen by [type], on [target] with [argument]. */
class TaskRunnable(val type: Int, val target: Any?, val argument: Any?): Runnable {
    /**
     * Builds selector 15 with the slots swapped relative to the parameters: the ConditionVariable
     * goes into target and the Context into argument, which is the order case 15 reads back.
     */
    constructor(context: Context, condition: ConditionVariable): this(15, condition, context)

    /**
     * Several cases cast to generic types such as List, RemovalListener and ClosingFuture, whose
     * type arguments cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            // The list must hold at least nine entries in this fixed order; a short list or a
            // wrong type throws here, before any reply is sent.
            0 -> (target as CompressListHandler).e.arguments.let { it as List<*> }.let { list ->
                val byte = list[0] as ByteArray
                var minWidth = list[1] as Int
                var minHeight = list[2] as Int
                val quality = list[3] as Int
                val rotate = list[4] as Int
                val autoCorrectionAngle = list[5] as Boolean
                val format = list[6] as Int
                val keepExif = list[7] as Boolean
                val inSampleSize = list[8] as Int

                // EXIF rotation counts only when auto-correction is requested; otherwise only the
                // caller's rotate value applies.
                val exifRotate = if (autoCorrectionAngle) {
                    Exif.getRotationDegrees(byte)
                } else {
                    0
                }

                // If you've taken a photo in portrait mode,
                // the width and the height of the image are reverted.
                if (exifRotate == 90 || exifRotate == 270) {
                    // Example: minWidth 1080 and minHeight 1920 with an EXIF rotation of 90 become
                    // minWidth 1920 and minHeight 1080; rotations of 0 and 180 leave them
                    // unchanged.
                    val temp = minWidth
                    minWidth = minHeight
                    minHeight = temp
                }

                // An unregistered format yields null and falls to the ?: branch below, so that
                // path still replies, with null.
                val formatHandler: FormatHandler? = FormatRegister.findFormat(format)
                formatHandler?.let {
                    // The two rotations are summed without reducing modulo 360, e.g. 90 + 180 =
                    // 270, but 270 + 180 gives 450.
                    val allRotate = rotate + exifRotate
                    val stream = ByteArrayOutputStream()
                    try {
                        // Here argument must be a Context; the handler writes the encoded image
                        // into stream.
                        formatHandler.handleByteArray(argument as Context, byte, stream, minWidth, minHeight, quality, allRotate, keepExif, inSampleSize)
                        // The reply is sent only after handleByteArray returns, so a failure
                        // part-way never sends partial bytes.
                        target.reply(stream.toByteArray())
                    } catch (e: CompressError) {
                        // A CompressError message is always logged, its stack trace only when
                        // showLog is set; either way the reply is null.
                        e.message.log()
                        if (ImageCompressPlugin.showLog) {
                            e.printStackTrace()
                        }
                        target.reply(null)
                    } catch (e: Exception) {
                        // Other exceptions get no logged message, only a stack trace when showLog
                        // is set.
                        if (ImageCompressPlugin.showLog) {
                            e.printStackTrace()
                        }
                        target.reply(null)
                    } finally {
                        // Runs on every path; closing a ByteArrayOutputStream has no effect, so
                        // the toByteArray call above is unaffected.
                        stream.close()
                    }
                } ?: run {
                    "No support format.".log()
                    target.reply(null)
                }
            }
            // Cases 1 to 24 only cast and forward; because they cast to nullable types, a null
            // slot reaches the callee as null instead of failing here.
            1 -> TrustedWebActivityServiceConnectionPool.a(target as TrustedWebActivityServiceConnectionPool?, argument as Uri?)
            2 -> MappingRedirectableLiveData.a(target as MappingRedirectableLiveData<*>?, argument as LiveData<*>?)
            3 -> Threads.a(target as Runnable?, argument as CountDownLatch?)
            4 -> DualSurfaceProcessor.g(target as DualSurfaceProcessor?, argument as SurfaceRequest?)
            5 -> DualSurfaceProcessor.f(target as DualSurfaceProcessor?, argument as SurfaceOutput?)
            6 -> LifecycleCamera.a(target as ResolvedFeatureGroup?, argument as SessionConfig?)
            7 -> AudioSource.d(target as AudioSource?, argument as BufferProvider?)
            8 -> AudioSource.c(target as AudioSource.AudioSourceCallback?, argument as Throwable?)
            9 -> AudioSource.f(target as AudioSource?, argument as CallbackToFutureAdapter.Completer<*>?)
            10 -> AudioSource.i(target as AudioSource?, argument as AudioSource.AudioSourceCallback?)
            11 -> ViewTransition.a(target as ViewTransition?, argument as Array<View?>?)
            12 -> ResourcesCompat.FontCallback.a(target as ResourcesCompat.FontCallback?, argument as Typeface?)
            13 -> DispatchQueue.a(target as DispatchQueue?, argument as Runnable?)
            14 -> SimpleBasePlayer.d(target as SimpleBasePlayer?, argument as ListenableFuture<*>?)
            // Unlike its neighbours, this case passes argument first and target second, matching
            // the slot order set by the secondary constructor.
            15 -> AudioManagerCompat.a(argument as Context?, target as ConditionVariable?)
            16 -> MediaMetricsListener.d(target as MediaMetricsListener?, argument as TrackChangeEvent?)
            17 -> MediaMetricsListener.c(target as MediaMetricsListener?, argument as NetworkEvent?)
            18 -> MediaMetricsListener.a(target as MediaMetricsListener?, argument as PlaybackErrorEvent?)
            19 -> MediaMetricsListener.b(target as MediaMetricsListener?, argument as PlaybackMetrics?)
            20 -> MediaMetricsListener.e(target as MediaMetricsListener?, argument as PlaybackStateEvent?)
            21 -> SphericalGLSurfaceView.b(target as SphericalGLSurfaceView?, argument as SurfaceTexture?)
            22 -> ProfileInstallerInitializer.a(target as ProfileInstallerInitializer?, argument as Context?)
            23 -> ExtensionEmbeddingBackend.SplitListenerWrapper.a(target as ExtensionEmbeddingBackend.SplitListenerWrapper?, argument as ArrayList<*>?)
            24 -> SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(target as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper?, argument as WindowLayoutInfo?)
            // target is cast non-nullably here, so a null listener throws, while a null
            // notification is passed through.
            25 -> (target as RemovalListener<Any?, Any?>).onRemoval(argument as RemovalNotification<Any?, Any?>?)
            26 -> (target as v0).j(argument as ImmutableCollection<ListenableFuture<*>>?)
            27 -> {
                // Both slots must be non-null: the supplier yields the name to apply, and the
                // runnable is the work to run under it.
                val supplier = target as Supplier<*>
                val runnable = argument as Runnable
                val thread = Thread.currentThread()
                // Saved before any rename so the finally block can put it back.
                val name = thread.name
                // Run under the supplied thread name, restoring the old one afterwards
                val renamed = Callables.b(supplier.get() as String?, thread)
                try {
                    runnable.run()
                } finally {
                    // The saved name goes back to the same call only when the first call returned
                    // true, and it does so even if the runnable throws.
                    if (renamed) {
                        Callables.b(name, thread)
                    }
                }
            }
            28 -> {
                val future = target as ClosingFuture<Any?>
                val consumer = argument as ClosingFuture.ValueAndCloserConsumer<Any?>
                ClosingFuture.d
                // The future is wrapped and handed to the consumer directly on the current thread.
                consumer.accept(ClosingFuture.ValueAndCloser(future))
            }
            else -> {
                // Every selector outside 0 to 28, negatives included, lands here, so target must
                // then be an EventSubscriber.
                val subscriber = target as EventSubscriber
                val bus = subscriber.bus
                try {
                    // Only InvocationTargetException is caught; any other exception from
                    // invokeMethod leaves run() unhandled.
                    subscriber.invokeMethod(argument)
                } catch (e: InvocationTargetException) {
                    val cause = e.cause
                    // Records the bus, the event, the subscriber's target and its method, so the
                    // handler can tell which delivery failed.
                    val context = SubscriberExceptionContext(bus, argument, subscriber.target, subscriber.method)
                    // If the invoked method's exception has no cause, this throws
                    // NullPointerException before the bus handler is reached.
                    Preconditions.checkNotNull(cause)
                    Preconditions.checkNotNull(context)
                    // If the bus's exception handler itself throws, that second failure is logged
                    // at SEVERE along with the original cause and then swallowed, so run() returns
                    // normally.
                    try {
                        bus.c.handleException(cause, context)
                    } catch (e2: Throwable) {
                        EventBus.f.log(
                            Level.SEVERE,
                            String.format(Locale.ROOT, "Exception %s thrown while handling exception: %s", e2, cause),
                            e2
                        )
                    }
                }
            }
        }
    }
}
