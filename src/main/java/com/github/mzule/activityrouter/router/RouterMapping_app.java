/*
 * Registers route names with Routers.map, pairing each name with an Activity class, a null third
 * argument and an ExtraTypes object. Routes are registered one after another in the order written.
 * Each ExtraTypes object serves a single route, except the one shared by mdsMain and TuiSeltaRio,
 * and its transfer is set to null before any typed extras are declared. Typed extras are given as
 * comma-separated names split into String arrays: boolean names for buyerOrderInfo, printWebView
 * and webView, and an int name for mdsMain, TuiSeltaRio and dataBase. All route names passed in
 * this file are distinct strings.
 */
package com.github.mzule.activityrouter.router;

import com.fentedor.mediclientcbd.live.LiveSplashActivity;
import com.fentedor.mediclientcbd.meeting.MeetingRecordDetailActivity;
import com.fentedor.mediclientcbd.meeting.MeetingRecordListActivity;
import com.fentedor.mediclientcbd.meeting.academic.AcademicActivity;
import com.fentedor.mediclientcbd.ui.MainActivity;
import com.fentedor.mediclientcbd.room.mine.EditMemberInfo;
import com.fentedor.mediclientcbd.taskdata.clinic.ClinicManagerActivity;
import com.fentedor.mediclientcbd.taskdata.contract.ContractManagerActivity;
import com.fentedor.mediclientcbd.taskdata.contract.doctor.ContractManagerDoctorActivity;
import com.fentedor.mediclientcbd.taskdata.management.DiseaseManagerActivity;
import com.fentedor.mediclientcbd.taskdata.management.doctor.DiseaseManagerDoctorActivity;
import com.fentedor.mediclientcbd.ui.broadcast.BroadcastMessageActivity;
import com.fentedor.mediclientcbd.ui.certification.CertificationCategoryActivity;
import com.fentedor.mediclientcbd.ui.certification.IdentityAuthenticationActivity;
import com.fentedor.mediclientcbd.ui.certification.OrganizeCertificationActivity;
import com.fentedor.mediclientcbd.ui.certification.PersonalCertificationActivity;
import com.fentedor.mediclientcbd.ui.chat.ChattingActivity;
import com.fentedor.mediclientcbd.ui.chat.GroupListActivity;
import com.fentedor.mediclientcbd.ui.chat.JoinChatGroupActivity;
import com.fentedor.mediclientcbd.ui.contacts.FriendApplyListActivity;
import com.fentedor.mediclientcbd.ui.contacts.MyAssistantActivity;
import com.fentedor.mediclientcbd.ui.contacts.MyCustomerActivity;
import com.fentedor.mediclientcbd.ui.contacts.MyFansListActivity;
import com.fentedor.mediclientcbd.ui.contacts.MyFollowerActivity;
import com.fentedor.mediclientcbd.ui.contacts.MyTeamActivity;
import com.fentedor.mediclientcbd.ui.database.DataBaseActivity;
import com.fentedor.mediclientcbd.ui.database.QuestionnaireActivity;
import com.fentedor.mediclientcbd.ui.database.SelectDataBaseActivity;
import com.fentedor.mediclientcbd.ui.extension.MoneyMakingAssistantActivity;
import com.fentedor.mediclientcbd.ui.family.MyFamilyListActivity;
import com.fentedor.mediclientcbd.ui.fileFolder.FileFolderListActivity;
import com.fentedor.mediclientcbd.ui.form.ParseFormActivity;
import com.fentedor.mediclientcbd.ui.form.PrescriptionActivity;
import com.fentedor.mediclientcbd.ui.health_archives.HealthArchivesAddActivity;
import com.fentedor.mediclientcbd.ui.home.HomeActivity;
import com.fentedor.mediclientcbd.ui.home.homefind.HomeFindActivity;
import com.fentedor.mediclientcbd.ui.home.release.ArticleDetailWebViewActivity;
import com.fentedor.mediclientcbd.ui.home.release.ReleaseCenterActivity;
import com.fentedor.mediclientcbd.ui.homepage.MyHomepageActivity;
import com.fentedor.mediclientcbd.ui.homepage.MyServiceActivity;
import com.fentedor.mediclientcbd.ui.hybridweb.FileDisplayActivity;
import com.fentedor.mediclientcbd.ui.hybridweb.HybridWebViewActivity;
import com.fentedor.mediclientcbd.ui.meeting.LearningMeetingListActivity;
import com.fentedor.mediclientcbd.ui.meeting.LearningMeetingRoomActivity;
import com.fentedor.mediclientcbd.ui.message.SystemMessageActivity;
import com.fentedor.mediclientcbd.ui.order.BuyOrderActivity;
import com.fentedor.mediclientcbd.ui.order.BuyerOrderDetailsActivity;
import com.fentedor.mediclientcbd.ui.order.ConfirmOrderActivity;
import com.fentedor.mediclientcbd.ui.order.MyOrderActivity;
import com.fentedor.mediclientcbd.ui.order.SellerOrderDetailsActivity;
import com.fentedor.mediclientcbd.ui.referral.InitiateReferralActivityDetailNew;
import com.fentedor.mediclientcbd.ui.referral.InitiateReferralActivityNew;
import com.fentedor.mediclientcbd.ui.share.ShareBroadcastActivity;
import com.fentedor.mediclientcbd.ui.share.ShareFriendsActivity;
import com.fentedor.mediclientcbd.ui.shelves.ShelvesExamineResultActivity;
import com.fentedor.mediclientcbd.ui.signing.SigningWebSettings;
import com.fentedor.mediclientcbd.ui.tag.SelectDiseaseTagActivity;
import com.fentedor.mediclientcbd.ui.visitrecord.LongRangeRecordDoctorActivity;
import com.fentedor.mediclientcbd.ui.wallet.WalletHomeActivity;
import com.fentedor.mediclientcbd.ui.wallet.WorkPointActivity;

/**
 * Has no fields and keeps nothing between calls, so calling map() a second time issues every
 * Routers.map call again with the same arguments.
 */
public final class RouterMapping_app {
  public static final void map() {
    // Reassigned to a new object before each route, so a setter applied below affects only the
    // route or routes that follow it before the next reassignment.
    ExtraTypes extra;
    extra = new ExtraTypes();
    // Each block keeps the same order: setTransfer(null), then any typed-extra setter, then
    // Routers.map, so the object is fully set up before it is handed to the map call.
    extra.setTransfer(null);
    Routers.map("sellerOrderDetail",SellerOrderDetailsActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("orderList",MyOrderActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    // split(",") turns this literal into the two-element array {"isFromPayOrder",
    // "isReceivedMessage"}, and both names are declared as boolean extras.
    extra.setBooleanExtra("isFromPayOrder,isReceivedMessage".split(","));
    Routers.map("buyerOrderInfo",BuyerOrderDetailsActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("goodsDetails",BuyOrderActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("submitOrder",ConfirmOrderActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    // "index" contains no comma, so split gives the one-element array {"index"}, declared as an
    // int extra.
    extra.setIntExtra("index".split(","));
    Routers.map("mdsMain",HomeActivity.class,null,extra);
    // Reuses the same ExtraTypes object and Activity class as the line above, so both route names
    // carry the int extra index; changing that setup here changes it for both names.
    Routers.map("TuiSeltaRio",HomeActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("questionnaireDetails",QuestionnaireActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("databaseSelectNew",SelectDataBaseActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    // Declares the same single int extra, index, as the HomeActivity routes, but on a separate
    // ExtraTypes object.
    extra.setIntExtra("index".split(","));
    Routers.map("dataBase",DataBaseActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    // Boolean extra isShare; the webView route further down declares the same name on its own
    // object.
    extra.setBooleanExtra("isShare".split(","));
    Routers.map("printWebView",PrescriptionActivity.class,null,extra);

    // From this block through fileDisplay, routes declare no typed extras and only set the null
    // transfer.
    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("serviceForm",ParseFormActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("signingIndex",SigningWebSettings.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("activityList",MoneyMakingAssistantActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("userDetails",MyHomepageActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("myService",MyServiceActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("chatting",ChattingActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("groupChatList",GroupListActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("joinChatGroup",JoinChatGroupActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("shelvesExamineResult",ShelvesExamineResultActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("myAssistantList",MyAssistantActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("friendApplyList",FriendApplyListActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("myFollowList",MyFollowerActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("myCustomerList",MyCustomerActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("myTeamList",MyTeamActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("myFansList",MyFansListActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("myFamilyList",MyFamilyListActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("fileDisplay",FileDisplayActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    // The second route declaring isShare as a boolean, matching printWebView above.
    extra.setBooleanExtra("isShare".split(","));
    Routers.map("webView",HybridWebViewActivity.class,null,extra);

    // From this block to the end of map(), no route declares typed extras; each sets only the null
    // transfer.
    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("systemMessage",SystemMessageActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("learningMeetingList",LearningMeetingListActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("learningMeeting",LearningMeetingRoomActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("folderList",FileFolderListActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("walletHome",WalletHomeActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    // The route name wallet resolves to WorkPointActivity, while walletHome just above resolves to
    // WalletHomeActivity.
    Routers.map("wallet",WorkPointActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("broadcastMessage",BroadcastMessageActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("organizationCertification",OrganizeCertificationActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("certification",CertificationCategoryActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("identityAuthentication",IdentityAuthenticationActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("medicalCertification",PersonalCertificationActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("ShareFriends",ShareFriendsActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("ShareBroadcast",ShareBroadcastActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    // Route names mix styles, from upper case with underscores here to camel case elsewhere; each
    // is passed exactly as written, with no case change or prefix added in this method.
    Routers.map("ROUTER_MEETING_HISTORY",MeetingRecordListActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("AcademicActivity",AcademicActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("liveRoom",LiveSplashActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("releaseCenter",ReleaseCenterActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("contentWebView",ArticleDetailWebViewActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("findDocService",HomeFindActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("referral",InitiateReferralActivityNew.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("referralDetails",InitiateReferralActivityDetailNew.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("healthRecord",HealthArchivesAddActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("diseaseTag",SelectDiseaseTagActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("longRageDetails",LongRangeRecordDoctorActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("editMemberInfo",EditMemberInfo.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("",MainActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("learningMeetingRecordDetail",MeetingRecordDetailActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    // The last five routes pair names ending in Controller with activities from the taskdata
    // packages; each doctor variant is registered just before its counterpart.
    Routers.map("contractManagerDoctorController",ContractManagerDoctorActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("contractManagerController",ContractManagerActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("diseaseManagerDoctorController",DiseaseManagerDoctorActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("diseaseManagerController",DiseaseManagerActivity.class,null,extra);

    extra = new ExtraTypes();
    extra.setTransfer(null);
    // Final registration; map() returns only after every route above has been passed to
    // Routers.map, unless one of those calls throws.
    Routers.map("clinicManagerController",ClinicManagerActivity.class,null,extra);

  }
}
