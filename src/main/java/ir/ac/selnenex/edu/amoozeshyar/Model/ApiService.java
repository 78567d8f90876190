/*
 * Declares the app's web endpoints as a Retrofit interface; a proxy made from the Retrofit that
 * ApiClient.getClient returns turns each method into a POST to the base URL plus the annotated
 * path. Objects passed as @Body are written as JSON by the Gson converter, and replies are parsed
 * into BasePojo wrapping the listed type, except UploadUserImages, which is read as a plain
 * Object. Calls share ApiClient's OkHttpClient, so every method here carries the identification
 * headers and stored cookies without declaring them.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model;

import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.ContactUsBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.CourseInfoBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.DietaryBySelfBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.DocumentBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.FoodReserveBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.GetOtherSellsItemBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.GetReservedOtherSellsItemBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.HubErrorBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.LikeDocumentBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.LoginBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.NewsBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.SeenSystemNotificationBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.SubmitCodeBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.UploadUserImageBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.UseJetonBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.AverageSummery;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.Balance;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.BasePojo;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.CourseInfo;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.DietaryPlanning;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.Financial;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.HubAddress;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.LastVersion;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.LoanInfo;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.Login;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.News;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.OtherSellItems;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.ReportCard;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.SelfAndPlan;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.Summeries;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.Summery;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.SystemNotification;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.TermCodes;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.Transcript;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.University;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.UserInfo;

import java.util.List;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Methods return Call objects that do nothing until execute or enqueue is called; a Call runs at
 * most once, so a retry needs clone().
 */
public interface ApiService {
    @POST("users/GetSummeryNewVersion")
    Call<BasePojo<Summery>> GetSummery();

    /**
     * Transcript and course info post the same CourseInfoBody type but map the reply to different
     * types.
     */
    @POST("users/GetTranscript")
    Call<BasePojo<Transcript>> GetTranscript(@Body CourseInfoBody courseInfoBody);

    @POST("users/GetReportCart")
    Call<BasePojo<ReportCard>> GetReportCart();

    @POST("users/GetFinancial")
    Call<BasePojo<Financial>> GetFinancial();

    @POST("users/GetLoanInfo")
    Call<BasePojo<LoanInfo>> GetLoanInfo();

    @POST("users/GetCourseInfo")
    Call<BasePojo<CourseInfo>> GetCourseInfo(@Body CourseInfoBody courseInfoBody);

    /**
     * Path segments differ in case, "Users" here and "users" elsewhere; each is sent exactly as
     * written.
     */
    @POST("Users/GetBranchInformation")
    Call<BasePojo<University>> GetBranchInformation();

    @POST("users/GetSummeries")
    Call<BasePojo<Summeries>> GetSummeries();

    @POST("users/GetAverageSummery")
    Call<BasePojo<AverageSummery>> GetAverageSummery();

    /**
     * GetNews and GetLearns post the same NewsBody and parse the same News type; only the path
     * differs, and NewsBody also serves the notification and financial history calls below.
     */
    @POST("Documents/GetNews")
    Call<BasePojo<News>> GetNews(@Body NewsBody newsBody);

    @POST("Documents/GetLearns")
    Call<BasePojo<News>> GetLearns(@Body NewsBody newsBody);

    @POST("Documents/LikeDocument")
    Call<BasePojo<Boolean>> LikeDocument(@Body LikeDocumentBody likeDocumentBody);

    @POST("Documents/GetDocumentById")
    Call<BasePojo<News>> GetDocumnetById(@Body DocumentBody documentBody);

    @POST("Users/GetLastVersion")
    Call<BasePojo<LastVersion>> GetLastVersion();

    @POST("Common/GetSystemNotification")
    Call<BasePojo<SystemNotification>> GetSystemNotification(@Body NewsBody newsBody);

    @POST("Common/GetSystemNotificationArchive")
    Call<BasePojo<SystemNotification>> GetSystemNotificationArchive(@Body NewsBody newsBody);

    @POST("Common/SeenSystemNotification")
    Call<BasePojo<Boolean>> SeenSystemNotification(@Body SeenSystemNotificationBody seenSystemNotificationBody);

    @POST("Common/SubmitContactUs")
    Call<BasePojo<Boolean>> SubmitContactUs(@Body ContactUsBody contactUsBody);

    @POST("FeedingAutomation/GetDietaryPlanning")
    Call<BasePojo<SelfAndPlan>> GetDietaryPlaning();

    /**
     * Gson reads the inner value as a JSON array of the element type, using the generic type
     * Retrofit takes from this method signature.
     */
    @POST("FeedingAutomation/GetDietaryPlanningBySelf")
    Call<BasePojo<List<DietaryPlanning>>> GetDietaryPlanningBySelf(@Body DietaryBySelfBody dietaryBySelfBody);

    @POST("FeedingAutomation/GetOtherSellsItem")
    Call<BasePojo<List<OtherSellItems>>> GetOtherSellsItem(@Body GetOtherSellsItemBody getOtherSellsItemBody);

    @POST("FeedingAutomation/GetReservedOtherSellsItem")
    Call<BasePojo<List<OtherSellItems>>> GetReservedOtherSellsItem(@Body GetReservedOtherSellsItemBody getReservedOtherSellsItemBody);

    /**
     * DeleteReserve posts the same body type as GetReservedOtherSellsItem but reads only a Boolean
     * back.
     */
    @POST("FeedingAutomation/DeleteReserve")
    Call<BasePojo<Boolean>> DeleteReserve(@Body GetReservedOtherSellsItemBody getReservedOtherSellsItemBody);

    @POST("FeedingAutomation/GetReservedFoods")
    Call<BasePojo<DietaryPlanning>> GetReservedFoods();

    @POST("Common/FailedHubConnection")
    Call<BasePojo<Boolean>> SendError(@Body HubErrorBody hubErrorBody);

    @POST("Wallet/GetBalance")
    Call<BasePojo<Balance>> GetBalance();

    /**
     * UseJeton reads an Integer and FoodReserve a String as the inner value, unlike most write
     * calls here, which read a Boolean.
     */
    @POST("FeedingAutomation/UseJeton")
    Call<BasePojo<Integer>> UseJeton(@Body UseJetonBody useJetonBody);

    @POST("users/GetTermCodes")
    Call<BasePojo<TermCodes>> GetTermCodes();

    /**
     * If the inner value is parsed as a String, ApiClient's adapter turns a JSON null there into
     * "" rather than null.
     */
    @POST("FeedingAutomation/FoodReserve")
    Call<BasePojo<String>> FoodReserve(@Body FoodReserveBody foodReserveBody);

    @POST("Common/GetFinancialHistory")
    Call<BasePojo<Boolean>> GetFinancialHistory(@Body NewsBody newsBody);

    @POST("Common/GetHubAddress")
    Call<BasePojo<HubAddress>> GetHubAddress();

    /**
     * Any Set-Cookie in this reply is stored by ApiClient's receiving interceptor and sent on
     * every later request.
     */
    @POST("Users/LoginNewVersion")
    Call<BasePojo<Login>> Login(@Body LoginBody loginBody);

    @POST("users/SubmitRegistrationCodeNewVersion")
    Call<BasePojo<UserInfo>> SubmitRegistrationCode(@Body SubmitCodeBody submitCodeBody);

    /**
     * Posts to the LoginByUserIdAndTokenNewVersion path with no body, so the UserId header and
     * stored cookies are all that goes with it, and reads a UserInfo back.
     */
    @POST("users/LoginByUserIdAndTokenNewVersion")
    Call<BasePojo<UserInfo>> GetUserInfo();

    /**
     * Call<Object> makes Gson build generic values: JSON objects become maps, arrays become lists
     * and numbers become Double, so callers must cast.
     */
    @POST("users/UploadUserImages")
    Call<Object> UploadUserImages(@Body UploadUserImageBody uploadUserImageBody);
}
