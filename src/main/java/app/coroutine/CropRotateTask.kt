package app.coroutine

import android.graphics.Bitmap
import android.graphics.Matrix
import com.ai.tutor.ui.activity.PhotoSearchActivity
import com.ai.tutor.ui.widget.crop.CropImageView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Undoes the activity's rotation on the cropped image; for example, 90 is applied as -90. The
 * callback gets the rotated size and the path of the file CropImageCoroutine saved.
 */
class CropRotateTask(

    private val activity: PhotoSearchActivity,

    /**
     * 回调：旋转后图片的宽、高及处理结果
     */
    private val callback: (Int, Int, String?) -> Unit,

    ) {

    /**
     * 按当前旋转角度反向旋转裁剪图片，在 IO 线程处理后回调结果。
     */
    suspend operator fun invoke() {

        // 逆向旋转量
        val rotation = -activity.mRotation

        // 裁剪框
        val bitmap = (activity.mBinding.thirdView as CropImageView).getCropImage()

        // 旋转矩阵
        val matrix = Matrix()

        // 旋转
        matrix.postRotate(rotation.toFloat())

        // 旋转图片
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

        // 结果引用
        val reference = Ref.ObjectRef<String>()

        // 异步
        withContext(Dispatchers.IO) { CropImageCoroutine(activity, reference, rotated, null).invoke(this, null) }

        // 返回
        callback(rotated.width, rotated.height, reference.element)

    }

}
