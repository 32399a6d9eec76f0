/*
 * Exercises the networking layer against a MockWebServer whose URL becomes NetManager's default
 * target before each test. tearDown shuts the server and clears HeaderManager, so headers do not
 * carry into the next test. The tests cover headers added through NetManager, reuse of the OkHttp
 * client with its default headers and bodies readable through its interceptors, and HeaderManager
 * being read per request by NetNewManager. They also cover how answers and exceptions become
 * ResultState values and AppException codes.
 */
package com.quaberel.base.net

import androidx.lifecycle.MutableLiveData
import com.obvavo.aidraw.LoginRepository
import com.obvavo.aidraw.apiservice.VersionApiSerivce
import com.obvavo.aidraw.bean.Response
import com.quaberel.base.state.ResultState
import com.quaberel.base.state.paresException
import com.quaberel.base.state.paresResult
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket
import java.net.SocketTimeoutException

/** NetManager, LoggingInterceptor, NetNewManager + HeaderManager, ExceptionHandle, ResultState. */
@RunWith(RobolectricTestRunner::class)
class NetManagerTest {
    private val server = MockWebServer()

    @Before fun setUp() {
        server.start()
        NetManager.setDefaultTargetUrl(server.url("/").toString())
    }

    @After fun tearDown() {
        server.shutdown()
        HeaderManager.clearHeaders()
    }

    /**
     * Queues a success envelope with code 200 and data "d".
     */
    private fun ok() = server.enqueue(MockResponse().setBody("""{"code":200,"msg":"ok","data":"d"}"""))

    @Test fun tokenHeaderReachesLogoutUntilTargetUrlChanges() {
        ok()
        NetManager.addHeaders(mapOf("token" to "t1"))
        // The token added through addHeaders must be sent on the logout request to /user/logout.
        val r = runBlocking { LoginRepository().logout() }
        assertTrue(r.isSucces)
        assertEquals("d", r.data)
        server.takeRequest().let {
            assertEquals("/user/logout", it.path)
            assertEquals("t1", it.getHeader("token"))
        }
        val other = MockWebServer().apply { start() }
        try {
            other.enqueue(MockResponse().setBody("""{"code":200}"""))
            // After the target URL changes, the same call reaches the other server without the
            // token, and the first server has still seen only one request.
            NetManager.setDefaultTargetUrl(other.url("/").toString())
            runBlocking { LoginRepository().logout() }
            assertNull(other.takeRequest().getHeader("token"))
            assertEquals(1, server.requestCount)
        } finally {
            other.shutdown()
        }
    }

    @Test fun okHttpClientKeepsFirstInitHeadersAndLeavesBodiesReadable() {
        // Builds the client with a default X-App header, then calls initOkHttpClient again.
        // Repeated reads return the same instance, and the header from the first init still
        // arrives.
        NetManager.initOKHttpClientWithDefaultHeaders(mapOf("X-App" to "aidraw"))
        NetManager.initOkHttpClient()
        val client = NetManager.okHttpClient
        assertSame(client, NetManager.okHttpClient)
        server.enqueue(MockResponse().setBody("[1,2]"))
        // A request body with a non-ASCII character, a JSON reply and a raw byte reply with an
        // image content type must all arrive intact after passing the client's interceptors.
        val body = """{"a":"中"}""".toRequestBody("application/json".toMediaType())
        val resp = client.newCall(Request.Builder().url(server.url("/x")).post(body).build()).execute()
        assertEquals("[1,2]", resp.body!!.string())
        val png = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0xFF.toByte(), 0x00, 0xC3.toByte())
        server.enqueue(MockResponse().setBody(okio.Buffer().write(png)).setHeader("Content-Type", "image/png"))
        val image = client.newCall(Request.Builder().url(server.url("/p.png")).build()).execute()
        assertArrayEquals(png, image.body!!.bytes())
        // takeRequest returns requests in order, so this is the POST to /x.
        server.takeRequest().let {
            assertEquals("aidraw", it.getHeader("X-App"))
            assertEquals("""{"a":"中"}""", it.body.readUtf8())
        }
    }

    @Test fun netNewManagerReadsHeaderManagerOnEveryCall() {
        NetNewManager.init(NetConfig(url = server.url("/").toString()))
        val api = NetNewManager.getApiService(VersionApiSerivce::class.java)
        // Two replies are queued for the two calls; the headers change between them.
        ok(); ok()
        HeaderManager.updateHeaders(mapOf("a" to "1", "b" to "2"))
        runBlocking { api.logout() }
        HeaderManager.removeHeader("a")
        HeaderManager.addHeader("c", "3")
        runBlocking { api.logout() }
        // The first request carries a and b, while the second lacks a and carries c, so headers
        // are read at each call rather than fixed when the service is built.
        server.takeRequest().let {
            assertEquals("1", it.getHeader("a"))
            assertEquals("2", it.getHeader("b"))
        }
        server.takeRequest().let {
            assertNull(it.getHeader("a"))
            assertEquals("3", it.getHeader("c"))
        }
    }

    @Test fun answersAndFailuresBecomeResultStates() {
        val live = MutableLiveData<ResultState<String>>()
        // paresResult turns code 200 into Success holding data, and any other code into Error
        // carrying that code and msg.
        live.paresResult(Response(200, "ok", "d"))
        assertEquals(ResultState.Success("d"), live.value)
        live.paresResult(Response<String>(500412, "次数不足"))
        (live.value as ResultState.Error).error.let {
            assertEquals(500412, it.errCode)
            assertEquals("次数不足", it.errorMsg)
        }
        val api = NetManager.getApiService(VersionApiSerivce::class.java)
        // Runs the suspend call, takes the exception it throws (the !! requires it to throw),
        // feeds it to paresException and returns the resulting error.
        fun fail(block: suspend () -> Unit): AppException {
            live.paresException(runCatching { runBlocking { block() } }.exceptionOrNull()!!)
            return (live.value as ResultState.Error).error
        }
        // An HTTP 404 keeps 404 as errCode but uses the network error message; malformed JSON maps
        // to the PARSE_ERROR key.
        server.enqueue(MockResponse().setResponseCode(404))
        fail { api.logout() }.let {
            assertEquals(404, it.errCode)
            assertEquals(Error.NETWORK_ERROR.value, it.errorMsg)
        }
        server.enqueue(MockResponse().setBody("{oops"))
        assertEquals(Error.PARSE_ERROR.key, fail { api.logout() }.errCode)
        // Binding port 0 and closing the socket yields a local port with nothing listening, so
        // connecting there fails with a network error.
        val closed = ServerSocket(0).use { it.localPort }
        NetManager.setDefaultTargetUrl("http://127.0.0.1:$closed/")
        // A fresh service is built because the one above was created for the old target.
        val down = NetManager.getApiService(VersionApiSerivce::class.java)
        assertEquals(Error.NETWORK_ERROR.key, fail { down.logout() }.errCode)
        assertEquals(Error.TIMEOUT_ERROR.key, ExceptionHandle.handleException(SocketTimeoutException()).errCode)
        assertEquals(Error.UNKNOWN.key, ExceptionHandle.handleException(IllegalStateException()).errCode)
        // An AppException passes through handleException as the same instance, and a null message
        // falls back to the default failure text.
        val own = AppException(7, null)
        assertSame(own, ExceptionHandle.handleException(own))
        assertEquals("请求失败，请稍后再试", own.errorMsg)
    }
}
