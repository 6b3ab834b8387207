/*
 * Contract for share cards: capture a bitmap, save it, expose its path.
 */
package app.share.card

import android.graphics.Bitmap

interface Shareable {
  fun saveImage()

  fun captureBitmap(): Bitmap?

  fun getLocalFilePath(): String
}
