/*
 * Previewable Compose card showing a start image, two lines of text and an end image, with a toast
 * on each tap; every parameter has a default, so the Preview can render it with no arguments.
 */
package com.obvavo.aidraw.view

import android.widget.Toast

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.obvavo.aidraw.R

// 预览
@Preview
@Composable
fun FuncItemView(
    itemData: String? = "AI绘画",
    itemContent: String? = "图生图/风格迁移",
    startImageId: Int = R.drawable.ic_launcher,
    endImageId: Int = R.drawable.ic_launcher
) {
    val context = LocalContext.current
    // Card content is a column, so the four children stack vertically inside the fixed 400 dp
    // square.
    Card(
        modifier = Modifier
            .size(400.dp)
            .clickable {
                Toast.makeText(context, "Card被点击!", Toast.LENGTH_SHORT).show()
            }
    ) {
        Image(painter = painterResource(id = startImageId), contentDescription = null)
        // Null texts show as empty.
        Text(text = itemData ?: "")
        Text(text = itemContent ?: "")
        Image(painter = painterResource(id = endImageId), contentDescription = null)
    }
}
