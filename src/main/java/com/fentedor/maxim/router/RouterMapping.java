/*
 * Builds the app's route table: for each route name string it calls Routers.map with the screen
 * class to open and an ExtraTypes object that names which extras are typed as int (setIntExtra) or
 * boolean (setBoolExtra). Every ExtraTypes receives the same null transfer map. Most routes name
 * no typed extras, and a few ExtraTypes objects are shared by several route names. Routers.sort()
 * runs only after every map call, so all mappings must be added before that final step. The class
 * keeps no state of its own; everything goes to the static methods of Routers.
 */
package com.fentedor.maxim.router;

import com.fentedor.mediclientcbd.ui.ComeFeedBackActivity;
import com.fentedor.mediclientcbd.ui.ErrorReporterActivity;
import com.fentedor.mediclientcbd.ui.ImageBrowserActivity;
import com.fentedor.mediclientcbd.ui.JsWebViewActivity;
import com.fentedor.mediclientcbd.ui.ScanQrCodeActivity;
import com.fentedor.mediclientcbd.ui.ServiceTableActivity;
import com.fentedor.mediclientcbd.ui.ShowWebViewActivity;
import com.fentedor.mediclientcbd.ui.WebViewActivity;
import com.fentedor.mediclientcbd.ui.appreciation.AppreciationServiceActivity;
import com.fentedor.mediclientcbd.ui.call.CallActivity;
import com.fentedor.mediclientcbd.ui.call.ModifyReceivingCallActivity;
import com.fentedor.mediclientcbd.ui.chat.ChattingActivity;
import com.fentedor.mediclientcbd.ui.chat.GroupMemberDetailsActivity;
import com.fentedor.mediclientcbd.ui.contacts.AddFriendsActivity;
import com.fentedor.mediclientcbd.ui.contacts.ContactsListActivity;
import com.fentedor.mediclientcbd.ui.contacts.FriendApplyListActivity;
import com.fentedor.mediclientcbd.ui.contacts.FriendDetailsActivity;
import com.fentedor.mediclientcbd.ui.doc_details.CommonDoctorActivity;
import com.fentedor.mediclientcbd.ui.familyInfor.AddFamilyInforActivity;
import com.fentedor.mediclientcbd.ui.familyInfor.EditorFamilyInforActivity;
import com.fentedor.mediclientcbd.ui.familyInfor.FamilyInforActivity;
import com.fentedor.mediclientcbd.ui.finddoctor.DocInviteActivity;
import com.fentedor.mediclientcbd.ui.finddoctor.FilterGenDoctorActivity;
import com.fentedor.mediclientcbd.ui.finddoctor.RecommendGenDocActivity;
import com.fentedor.mediclientcbd.ui.finddoctor.RecommendSpcDocActivity;
import com.fentedor.mediclientcbd.ui.finddoctor.SearchActivity;
import com.fentedor.mediclientcbd.ui.information.InformationFragment;
import com.fentedor.mediclientcbd.ui.login.ForgetPasswordActivity;
import com.fentedor.mediclientcbd.ui.login.RegisterActivity;
import com.fentedor.mediclientcbd.ui.login.SelectAvatarActivity;
import com.fentedor.mediclientcbd.ui.login.SelectBirthActivity;
import com.fentedor.mediclientcbd.ui.login.SelectSexActivity;
import com.fentedor.mediclientcbd.ui.main.NewMainActivity;
import com.fentedor.mediclientcbd.ui.message.MessageCenterActivity;
import com.fentedor.mediclientcbd.ui.neworder.CommitOrderActivity;
import com.fentedor.mediclientcbd.ui.neworder.MedicalReportActivity;
import com.fentedor.mediclientcbd.ui.neworder.MyOrderActivity;
import com.fentedor.mediclientcbd.ui.neworder.OrderDetailActivity;
import com.fentedor.mediclientcbd.ui.neworder.OrderMoreDetailActivity;
import com.fentedor.mediclientcbd.ui.neworder.OrderPayActivity;
import com.fentedor.mediclientcbd.ui.neworder.PaySuccessOrderDetailActivity;
import com.fentedor.mediclientcbd.ui.neworder.ProAffirmOrderActivity;
import com.fentedor.mediclientcbd.ui.neworder.ProPayInterruptOrderActivity;
import com.fentedor.mediclientcbd.ui.neworder.ServiceInforWriteActivity;
import com.fentedor.mediclientcbd.ui.neworder.SignDoctorActivity;
import com.fentedor.mediclientcbd.ui.person_centre.MyDoctorActivity;
import com.fentedor.mediclientcbd.ui.person_centre.PersonCentreActivity;
import com.fentedor.mediclientcbd.ui.person_centre.voucher.VoucherActivity;
import com.fentedor.mediclientcbd.ui.personal.BaseInformationActivity;
import com.fentedor.mediclientcbd.ui.personal.CardTypeActivity;
import com.fentedor.mediclientcbd.ui.personal.MyCareActivity;
import com.fentedor.mediclientcbd.ui.personal.PersonalDataActivity;
import com.fentedor.mediclientcbd.ui.personal.SelectAddressActivity;
import com.fentedor.mediclientcbd.ui.personal.SelectCareActivity;
import com.fentedor.mediclientcbd.ui.personal.SelectHeightActivity;
import com.fentedor.mediclientcbd.ui.personal.SelectWeightActivity;
import com.fentedor.mediclientcbd.ui.personal.StatementActivity;
import com.fentedor.mediclientcbd.ui.refrerral.RefrerralDoctorDetailsActivity;
import com.fentedor.mediclientcbd.ui.refrerral.RefrerralNoticeActivity;
import com.fentedor.mediclientcbd.ui.refrerral.SelectSelfResultsActivity;
import com.fentedor.mediclientcbd.ui.sendheart.SendHeartActivity;
import com.fentedor.mediclientcbd.ui.service.VisitServiceTypeActivity;
import com.fentedor.mediclientcbd.ui.setting.AboutUSActivity;
import com.fentedor.mediclientcbd.ui.setting.FeedBackActivity;
import com.fentedor.mediclientcbd.ui.setting.SettingActivity;
import com.fentedor.mediclientcbd.ui.setting.TellFriendActivity;
import com.fentedor.mediclientcbd.ui.start.GuideViewActivity;
import com.fentedor.mediclientcbd.ui.start.StartActivity;
import com.fentedor.mediclientcbd.ui.webview.LoginWebViewActivity;
import com.fentedor.mediclientcbd.ui.webview.NativeWebViewActivity;

import java.util.Map;

/**
 * Title:路由器 <br/>
 * description:路由跳转 和参数传递的映射 <br/>
 */
public final class RouterMapping {

	/**
	 * Each call creates fresh ExtraTypes objects and repeats every Routers.map call and the final
	 * sort. Nothing is returned, so the only result is whatever the Routers calls record.
	 */
	public static final void map() {
		// 所有映射都不做参数转换
		Map<String, String> transfer = null;

		// The numbers in the ExtraTypes variable names are only local labels. They do not follow
		// file order (1, 15, 2, 3, 35, ...) and have gaps, so a new route can take any unused
		// number.
		ExtraTypes extraTypes1 = new ExtraTypes();
		extraTypes1.setTransfer(transfer);
		// "index".split(",") yields the one-element array {"index"}. The split idiom lets several
		// names share one string, and a single name works the same way.
		extraTypes1.setIntExtra("index".split(","));
		// The first argument is the route name callers look up, the second the target class, the
		// third the extras settings built just above.
		Routers.map("servicePackage", AppreciationServiceActivity.class, extraTypes1);

		ExtraTypes extraTypes15 = new ExtraTypes();
		extraTypes15.setTransfer(transfer);
		// No typed extras are set for "call", only the shared null transfer.
		Routers.map("call", CallActivity.class, extraTypes15);

		ExtraTypes extraTypes2 = new ExtraTypes();
		extraTypes2.setTransfer(transfer);
		Routers.map("modifyReceivingCall", ModifyReceivingCallActivity.class, extraTypes2);

		ExtraTypes extraTypes3 = new ExtraTypes();
		extraTypes3.setTransfer(transfer);
		// The split yields four names: isGraphicConsulting, oldPersonService, payStatus and
		// hasCoupons. String.split does not trim, so a space after a comma would become part of
		// the next name.
		extraTypes3.setBoolExtra("isGraphicConsulting,oldPersonService,payStatus,hasCoupons".split(","));
		// Both "chating" and "chat" receive the same extraTypes3 object. Any setter called on it
		// before these two lines therefore applies to both route names.
		Routers.map("chating", ChattingActivity.class, extraTypes3);
		Routers.map("chat", ChattingActivity.class, extraTypes3);

		ExtraTypes extraTypes35 = new ExtraTypes();
		extraTypes35.setTransfer(transfer);
		Routers.map("chatMemberDetail", GroupMemberDetailsActivity.class, extraTypes35);

		ExtraTypes extraTypes4 = new ExtraTypes();
		extraTypes4.setTransfer(transfer);
		Routers.map("comeFeedBack", ComeFeedBackActivity.class, extraTypes4);

		ExtraTypes extraTypes7 = new ExtraTypes();
		extraTypes7.setTransfer(transfer);
		// Route names do not always match class names: "searchFriend" opens AddFriendsActivity.
		// Look a route up by its string here, not by its screen's name.
		Routers.map("searchFriend", AddFriendsActivity.class, extraTypes7);

		ExtraTypes extraTypes8 = new ExtraTypes();
		extraTypes8.setTransfer(transfer);
		Routers.map("contacts", ContactsListActivity.class, extraTypes8);

		ExtraTypes extraTypes9 = new ExtraTypes();
		extraTypes9.setTransfer(transfer);
		Routers.map("friendApplyList", FriendApplyListActivity.class, extraTypes9);

		ExtraTypes extraTypes10 = new ExtraTypes();
		extraTypes10.setTransfer(transfer);
		Routers.map("friendDetails", FriendDetailsActivity.class, extraTypes10);

		ExtraTypes extraTypes11 = new ExtraTypes();
		extraTypes11.setTransfer(transfer);
		// "doctorDetails" goes to CommonDoctorActivity, another route whose name differs from its
		// class.
		Routers.map("doctorDetails", CommonDoctorActivity.class, extraTypes11);

		ExtraTypes extraTypes16 = new ExtraTypes();
		extraTypes16.setTransfer(transfer);
		Routers.map("errorReporter", ErrorReporterActivity.class, extraTypes16);

		/**
		 * 我的模块
		 * */
		ExtraTypes extraTypes17 = new ExtraTypes();
		extraTypes17.setTransfer(transfer);
		Routers.map("addFamilyInfo", AddFamilyInforActivity.class, extraTypes17);

		ExtraTypes extraTypes18 = new ExtraTypes();
		extraTypes18.setTransfer(transfer);
		Routers.map("editorFamilyInfo", EditorFamilyInforActivity.class, extraTypes18);

		ExtraTypes extraTypes19 = new ExtraTypes();
		extraTypes19.setTransfer(transfer);
		Routers.map("familyInfo", FamilyInforActivity.class, extraTypes19);

		ExtraTypes extraTypes20 = new ExtraTypes();
		extraTypes20.setTransfer(transfer);
		// "InviteSign" starts with a capital letter, unlike most names here. Callers must use the
		// exact spelling.
		Routers.map("InviteSign", DocInviteActivity.class, extraTypes20);

		ExtraTypes extraTypes21 = new ExtraTypes();
		extraTypes21.setTransfer(transfer);
		// "doctorList" targets FilterGenDoctorActivity, not a class named after the route.
		Routers.map("doctorList", FilterGenDoctorActivity.class, extraTypes21);

		ExtraTypes extraTypes22 = new ExtraTypes();
		extraTypes22.setTransfer(transfer);
		Routers.map("recommendGenDoc", RecommendGenDocActivity.class, extraTypes22);

		ExtraTypes extraTypes23 = new ExtraTypes();
		extraTypes23.setTransfer(transfer);
		Routers.map("recommendSpcDoc", RecommendSpcDocActivity.class, extraTypes23);

		ExtraTypes extraTypes24 = new ExtraTypes();
		extraTypes24.setTransfer(transfer);
		Routers.map("search", SearchActivity.class, extraTypes24);

		ExtraTypes extraTypes25 = new ExtraTypes();
		extraTypes25.setTransfer(transfer);
		Routers.map("imageBrowser", ImageBrowserActivity.class, extraTypes25);

		/**
		 * 资讯模块
		 */
		ExtraTypes extraTypes14 = new ExtraTypes();
		extraTypes14.setTransfer(transfer);
		// The class handed over here is InformationFragment, the only target in this method whose
		// name marks it as a fragment rather than an activity.
		Routers.map("information", InformationFragment.class, extraTypes14);

		ExtraTypes extraTypes26 = new ExtraTypes();
		extraTypes26.setTransfer(transfer);
		// Two boolean extras, isShare and isShowOrderButton, are declared for the routes mapped
		// next.
		extraTypes26.setBoolExtra("isShare,isShowOrderButton".split(","));
		// "JsWebView" and "scheduleWebView" share extraTypes26, so both carry the same two boolean
		// extra names.
		Routers.map("JsWebView", JsWebViewActivity.class, extraTypes26);
		// "scheduleWebView" is passed to Routers.map again further down with ServiceTableActivity.
		// The order of the two calls is the order in which Routers.map receives them.
		Routers.map("scheduleWebView", JsWebViewActivity.class, extraTypes26);

		/** 登录模块 */

		ExtraTypes extraTypes30 = new ExtraTypes();
		extraTypes30.setTransfer(transfer);
		Routers.map("forgetPassword", ForgetPasswordActivity.class, extraTypes30);

		ExtraTypes extraTypes31 = new ExtraTypes();
		extraTypes31.setTransfer(transfer);
		Routers.map("register", RegisterActivity.class, extraTypes31);

		ExtraTypes extraTypes32 = new ExtraTypes();
		extraTypes32.setTransfer(transfer);
		Routers.map("selectAvatar", SelectAvatarActivity.class, extraTypes32);

		ExtraTypes extraTypes33 = new ExtraTypes();
		extraTypes33.setTransfer(transfer);
		Routers.map("selectBirth", SelectBirthActivity.class, extraTypes33);

		ExtraTypes extraTypes34 = new ExtraTypes();
		extraTypes34.setTransfer(transfer);
		Routers.map("selectSex", SelectSexActivity.class, extraTypes34);

		/** 接口模块 */
		ExtraTypes extraTypes36 = new ExtraTypes();
		extraTypes36.setTransfer(transfer);
		// "userClientMain" opens NewMainActivity. The route name gives no hint of the class, so
		// keep this mapping in mind when changing the main screen.
		Routers.map("userClientMain", NewMainActivity.class, extraTypes36);

		ExtraTypes extraTypes37 = new ExtraTypes();
		extraTypes37.setTransfer(transfer);
		Routers.map("messageCenter", MessageCenterActivity.class, extraTypes37);

		ExtraTypes extraTypes38 = new ExtraTypes();
		extraTypes38.setTransfer(transfer);
		// "doctorId" is typed as an int extra for "commitOrder". Apart from "index" for
		// "servicePackage", it is the only setIntExtra call in this method.
		extraTypes38.setIntExtra("doctorId".split(","));
		Routers.map("commitOrder", CommitOrderActivity.class, extraTypes38);

		ExtraTypes extraTypes39 = new ExtraTypes();
		extraTypes39.setTransfer(transfer);
		Routers.map("medicalReport", MedicalReportActivity.class, extraTypes39);

		ExtraTypes extraTypes40 = new ExtraTypes();
		extraTypes40.setTransfer(transfer);
		Routers.map("myOrder", MyOrderActivity.class, extraTypes40);

		ExtraTypes extraTypes41 = new ExtraTypes();
		extraTypes41.setTransfer(transfer);
		// Each order screen (detail, more detail, pay, pay success, affirm, interrupt) has its own
		// ExtraTypes with no typed extras.
		Routers.map("orderDetail", OrderDetailActivity.class, extraTypes41);

		ExtraTypes extraTypes42 = new ExtraTypes();
		extraTypes42.setTransfer(transfer);
		Routers.map("orderMoreDetail", OrderMoreDetailActivity.class, extraTypes42);

		ExtraTypes extraTypes43 = new ExtraTypes();
		extraTypes43.setTransfer(transfer);
		Routers.map("orderPay", OrderPayActivity.class, extraTypes43);

		ExtraTypes extraTypes44 = new ExtraTypes();
		extraTypes44.setTransfer(transfer);
		Routers.map("paySuccessOrderDetail", PaySuccessOrderDetailActivity.class, extraTypes44);

		ExtraTypes extraTypes45 = new ExtraTypes();
		extraTypes45.setTransfer(transfer);
		Routers.map("proAffirmOrder", ProAffirmOrderActivity.class, extraTypes45);

		ExtraTypes extraTypes46 = new ExtraTypes();
		extraTypes46.setTransfer(transfer);
		// The route name "proPayInterrupt" is shorter than its class ProPayInterruptOrderActivity;
		// callers use the shorter string.
		Routers.map("proPayInterrupt", ProPayInterruptOrderActivity.class, extraTypes46);

		ExtraTypes extraTypes47 = new ExtraTypes();
		extraTypes47.setTransfer(transfer);
		// "serviceWriter" maps to ServiceInforWriteActivity.
		Routers.map("serviceWriter", ServiceInforWriteActivity.class, extraTypes47);

		ExtraTypes extraTypes48 = new ExtraTypes();
		extraTypes48.setTransfer(transfer);
		Routers.map("signDoctor", SignDoctorActivity.class, extraTypes48);

		/** 个人中心模块 */
		ExtraTypes extraTypes50 = new ExtraTypes();
		extraTypes50.setTransfer(transfer);
		// The personal-centre routes that follow set only the null transfer.
		Routers.map("myDoctor", MyDoctorActivity.class, extraTypes50);

		ExtraTypes extraTypes51 = new ExtraTypes();
		extraTypes51.setTransfer(transfer);
		Routers.map("personCentre", PersonCentreActivity.class, extraTypes51);

		ExtraTypes extraTypes52 = new ExtraTypes();
		extraTypes52.setTransfer(transfer);
		Routers.map("voucher", VoucherActivity.class, extraTypes52);

		/** 个人资料模块 */

		ExtraTypes extraTypes53 = new ExtraTypes();
		extraTypes53.setTransfer(transfer);
		Routers.map("baseInformation", BaseInformationActivity.class, extraTypes53);

		ExtraTypes extraTypes54 = new ExtraTypes();
		extraTypes54.setTransfer(transfer);
		Routers.map("cardType", CardTypeActivity.class, extraTypes54);

		ExtraTypes extraTypes55 = new ExtraTypes();
		extraTypes55.setTransfer(transfer);
		Routers.map("myCare", MyCareActivity.class, extraTypes55);

		ExtraTypes extraTypes56 = new ExtraTypes();
		extraTypes56.setTransfer(transfer);
		// "personalData" and "baseInformation" are separate routes to separate activities in the
		// same package.
		Routers.map("personalData", PersonalDataActivity.class, extraTypes56);

		ExtraTypes extraTypes57 = new ExtraTypes();
		extraTypes57.setTransfer(transfer);
		Routers.map("selectAddress", SelectAddressActivity.class, extraTypes57);

		ExtraTypes extraTypes58 = new ExtraTypes();
		extraTypes58.setTransfer(transfer);
		Routers.map("selectCare", SelectCareActivity.class, extraTypes58);

		ExtraTypes extraTypes59 = new ExtraTypes();
		extraTypes59.setTransfer(transfer);
		Routers.map("selectHeight", SelectHeightActivity.class, extraTypes59);

		ExtraTypes extraTypes60 = new ExtraTypes();
		extraTypes60.setTransfer(transfer);
		Routers.map("selectWeight", SelectWeightActivity.class, extraTypes60);

		ExtraTypes extraTypes61 = new ExtraTypes();
		extraTypes61.setTransfer(transfer);
		// "consumerDetails" opens StatementActivity, another route whose name differs from its
		// class.
		Routers.map("consumerDetails", StatementActivity.class, extraTypes61);

		/** 推荐医生模块 */

		ExtraTypes extraTypes62 = new ExtraTypes();
		extraTypes62.setTransfer(transfer);
		// The two route names in this group are spelled differently ("referral" here, "refrerral"
		// below). Callers must use each exactly as written.
		Routers.map("referralDoctorDetails", RefrerralDoctorDetailsActivity.class, extraTypes62);

		ExtraTypes extraTypes63 = new ExtraTypes();
		extraTypes63.setTransfer(transfer);
		Routers.map("refrerralNotice", RefrerralNoticeActivity.class, extraTypes63);

		ExtraTypes extraTypes64 = new ExtraTypes();
		extraTypes64.setTransfer(transfer);
		Routers.map("selectSelfResults", SelectSelfResultsActivity.class, extraTypes64);

		ExtraTypes extraTypes66 = new ExtraTypes();
		extraTypes66.setTransfer(transfer);
		// "scanQrCode" is listed in this group although its class sits in the top-level ui
		// package.
		Routers.map("scanQrCode", ScanQrCodeActivity.class, extraTypes66);

		/** 支付模块 */
		ExtraTypes extraTypes67 = new ExtraTypes();
		extraTypes67.setTransfer(transfer);
		// "payHeart" opens SendHeartActivity.
		Routers.map("payHeart", SendHeartActivity.class, extraTypes67);
		/** 服务模块 */
		ExtraTypes extraTypes68 = new ExtraTypes();
		extraTypes68.setTransfer(transfer);
		Routers.map("visitServiceType", VisitServiceTypeActivity.class, extraTypes68);

		ExtraTypes extraTypes69 = new ExtraTypes();
		extraTypes69.setTransfer(transfer);
		// The single name isOldPeopleVisitSer becomes a one-element array, typed as a boolean
		// extra.
		extraTypes69.setBoolExtra("isOldPeopleVisitSer".split(","));
		// The same "scheduleWebView" name was passed earlier with JsWebViewActivity and
		// extraTypes26. This call passes a different class and a different ExtraTypes under that
		// name.
		Routers.map("scheduleWebView", ServiceTableActivity.class, extraTypes69);

		/** 设置模块 */
		ExtraTypes extraTypes70 = new ExtraTypes();
		extraTypes70.setTransfer(transfer);
		// The settings routes below carry no typed extras.
		Routers.map("aboutUs", AboutUSActivity.class, extraTypes70);

		ExtraTypes extraTypes71 = new ExtraTypes();
		extraTypes71.setTransfer(transfer);
		Routers.map("feedBack", FeedBackActivity.class, extraTypes71);

		ExtraTypes extraTypes72 = new ExtraTypes();
		extraTypes72.setTransfer(transfer);
		Routers.map("setting", SettingActivity.class, extraTypes72);

		ExtraTypes extraTypes73 = new ExtraTypes();
		extraTypes73.setTransfer(transfer);
		// "shareFriend" opens TellFriendActivity.
		Routers.map("shareFriend", TellFriendActivity.class, extraTypes73);

		/** 启动模块 */
		ExtraTypes extraTypes77 = new ExtraTypes();
		extraTypes77.setTransfer(transfer);
		// Only isShare is declared here, one of the two names used for the JsWebView routes above.
		extraTypes77.setBoolExtra("isShare".split(","));
		// Three route names, "ShowWebView", "ShowWebView_xj" and "webview", all go to
		// ShowWebViewActivity with the one shared extraTypes77 object.
		Routers.map("ShowWebView", ShowWebViewActivity.class, extraTypes77);
		Routers.map("ShowWebView_xj", ShowWebViewActivity.class, extraTypes77);
		Routers.map("webview", ShowWebViewActivity.class, extraTypes77);

		ExtraTypes extraTypes78 = new ExtraTypes();
		extraTypes78.setTransfer(transfer);
		Routers.map("guideView", GuideViewActivity.class, extraTypes78);

		ExtraTypes extraTypes79 = new ExtraTypes();
		extraTypes79.setTransfer(transfer);
		// "startView" targets StartActivity, and "guideView" above targets GuideViewActivity.
		Routers.map("startView", StartActivity.class, extraTypes79);

		/** 登录注册 */
		ExtraTypes extraTypes110 = new ExtraTypes();
		extraTypes110.setTransfer(transfer);
		// "fentedorLogin" opens LoginWebViewActivity with no typed extras.
		Routers.map("fentedorLogin", LoginWebViewActivity.class, extraTypes110);

		/** 跳转到动态H5页面 */
		ExtraTypes extraTypes111 = new ExtraTypes();
		extraTypes111.setTransfer(transfer);
		// "hybridWebView" opens NativeWebViewActivity with no typed extras.
		Routers.map("hybridWebView", NativeWebViewActivity.class, extraTypes111);

		/** 跳转到诊断查看页面 */
		ExtraTypes extraTypes112 = new ExtraTypes();
		extraTypes112.setTransfer(transfer);
		// isDiagnostics is the only boolean extra for "ShowDiagnostics". That brings to five the
		// ExtraTypes objects in this method that declare boolean extras.
		extraTypes112.setBoolExtra("isDiagnostics".split(","));
		// "ShowDiagnostics" targets WebViewActivity, a class separate from ShowWebViewActivity and
		// JsWebViewActivity.
		Routers.map("ShowDiagnostics", WebViewActivity.class, extraTypes112);

		// sort() runs once, after every map call above. Any mapping added below this line would be
		// outside that sort.
		Routers.sort();

	}

}
