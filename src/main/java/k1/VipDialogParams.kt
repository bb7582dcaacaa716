package k1

import android.os.Parcelable
import com.ai.tutor.model.resp.VipPlanResp
import kotlinx.parcelize.Parcelize

/** The pay confirmation dialog's argument: the plan to pay for. */
@Parcelize
class VipDialogParams(val plan: VipPlanResp) : Parcelable
