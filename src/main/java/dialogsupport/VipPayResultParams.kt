package dialogsupport

import android.os.Parcelable
import com.ai.tutor.model.resp.VipPlanResp
import kotlinx.parcelize.Parcelize

/** The payment result dialog's argument: whether the plan was paid. */
@Parcelize
class VipPayResultParams(@JvmField val success: Boolean, @JvmField val plan: VipPlanResp) : Parcelable
