package network

import com.ai.tutor.model.DefaultResp
import com.ai.tutor.model.HistoryResp
import com.ai.tutor.model.LoginCheckResp
import com.ai.tutor.model.RetrieveMessageResp
import com.ai.tutor.model.TextExtraction
import com.ai.tutor.model.UpdateProfileResp
import com.ai.tutor.model.req.UserOrderReq
import com.ai.tutor.model.req.WeeklyReq
import com.ai.tutor.model.resp.WeeklyListResp
import com.ai.tutor.model.req.UserPurchaseReq
import com.ai.tutor.model.resp.UserOrderResp
import com.ai.tutor.model.resp.VipPlanResp
import com.ai.tutor.model.resp.WxOrderResp
import com.lx.business.model.LoginResp
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/** The server's API. The token goes as the whole Authorization header value. */
interface ApiService {
    /** Sends an SMS code to {phone}. */
    @POST("send_code")
    suspend fun sendCode(@Body params: Map<String, String>): DefaultResp

    /** Logs in with {phone, code}. */
    @POST("login")
    suspend fun verifyPhone(@Body params: Map<String, String>): LoginResp

    /** Checks the saved login of {phone}; the answer may carry a new token. */
    @POST("login_check")
    suspend fun sendPhoneCode(@Body params: Map<String, String>, @Header("Authorization") token: String): LoginCheckResp

    /** Sets the avatar (part "file"). */
    @Multipart
    @POST("update_profile")
    suspend fun uploadFile(@Part file: MultipartBody.Part, @Header("Authorization") token: String): UpdateProfileResp

    /** Sets the nickname. */
    @Multipart
    @POST("update_profile")
    suspend fun uploadText(@Part("user_name") name: RequestBody, @Header("Authorization") token: String): UpdateProfileResp

    /** Feedback: text, contact and images. */
    @Multipart
    @POST("feedback")
    suspend fun uploadImages(
        @Part images: List<MultipartBody.Part>,
        @Part("content") content: RequestBody,
        @Part("contact") contact: RequestBody,
        @Header("Authorization") token: String,
    ): DefaultResp

    /** A photographed question (part "image") with its mode; answers the text found in it. */
    @Multipart
    @POST("upload_image")
    suspend fun uploadImage(@Part image: MultipartBody.Part, @Part("mode") mode: RequestBody, @Header("Authorization") token: String): TextExtraction

    /** The same call under the name the explain page uses. */
    @Multipart
    @POST("upload_image")
    suspend fun uploadQuestionImage(@Part image: MultipartBody.Part, @Part("mode") mode: RequestBody, @Header("Authorization") token: String): TextExtraction

    /** The user's question history, one page. */
    @GET("history")
    suspend fun fetchHistory(@Query("page") page: Int, @Header("Authorization") token: String): HistoryResp

    /** The saved answer of a question {question_uid}. */
    @POST("retrieve_message")
    suspend fun retrieveMessage(@Body params: Map<String, String>, @Header("Authorization") token: String): RetrieveMessageResp

    /** The same call under the name the explain page's send job uses. */
    @POST("retrieve_message")
    suspend fun submit(@Body params: Map<String, String>, @Header("Authorization") token: String): RetrieveMessageResp

    /** The VIP plans on sale. */
    @GET("vip_plans")
    suspend fun vipPlans(@Header("Authorization") token: String): List<VipPlanResp>

    /** Places an order (unpaid) and returns the WeChat pay request for it. */
    @POST("purchase")
    suspend fun purchase(@Body req: UserPurchaseReq, @Header("Authorization") token: String): WxOrderResp

    /** One page of the user's orders, all or of one pay state. */
    @POST("orders")
    suspend fun orders(@Body req: UserOrderReq, @Header("Authorization") token: String): UserOrderResp

    /** One page of the user's weekly study reports, newest week first. */
    @POST("weekly")
    suspend fun weekly(@Body req: WeeklyReq, @Header("Authorization") token: String): WeeklyListResp
}
