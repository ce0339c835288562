package com.fentedor.mediclientcbd.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.ui.form.ScreenTestBase;
import com.fentedor.mediclientcbd.ui.home.channel.HomeChannelActivity;
import com.fentedor.mediclientcbd.ui.home.channel.SearchChannelActivity;
import com.fentedor.mediclientcbd.ui.home.homefind.HomeFindActivity;
import com.fentedor.mediclientcbd.ui.home.homefind.HomeFindListFragment;
import com.fentedor.mediclientcbd.ui.home.more.HomeMoreActivity;
import com.fentedor.mediclientcbd.ui.home.more.SearchHomeMoreActivity;
import com.fentedor.mediclientcbd.ui.home.release.ArticleDetailWebViewActivity;
import com.fentedor.mediclientcbd.ui.home.release.CommentDetailActivity;
import com.fentedor.mediclientcbd.ui.home.release.ReleaseArticleStep2Activity;
import com.fentedor.mediclientcbd.ui.home.release.ReleaseVideoPPTActivity;
import com.fentedor.mediclientcbd.ui.home.release.RichEditorWebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The home tab's channels (HomePageFragment): each channel's list, an item's route, the channel editor and a channel's "more" lists. */
public class HomeTabScreensTest extends ScreenTestBase {

    @Override
    protected String seedRecords() {
        return "\"homepage/category\":[{\"category\":\"cases\",\"title\":\"Cases\"},{\"category\":\"live\",\"title\":\"Live\",\"isShowMore\":\"1\"}],"
                + "\"homepage/content\":[{\"category\":\"live\",\"title\":\"Talk A\",\"type\":\"2\",\"router\":\"medidoctor://findDocService?title=Clinics&name=find\"},"
                + "{\"category\":\"live\",\"title\":\"Talk B\",\"type\":\"2\",\"router\":\"medidoctor://contentWebView?id=c1&type=1&url=file%3A%2F%2F%2Fandroid_asset%2Fc1.html\"},{\"category\":\"cases\",\"title\":\"Case C\",\"type\":\"2\"},"
                + "{\"category\":\"live\",\"title\":\"Members only\",\"type\":\"1\",\"router\":\"medidoctor://contentWebView?id=c1&type=1&url=file%3A%2F%2F%2Fandroid_asset%2Fc1.html\"}],"
                + "\"mixi/category\":[{\"id\":\"k1\",\"name\":\"Near me\",\"displayTemplate\":\"1\"}],"
                // more places than a page holds (listed newest first)
                + "\"mixi/category/screen\":[" + "{\"hospitalName\":\"Clinic\"},".repeat(20)
                + "{\"id\":\"h1\",\"hospitalName\":\"West Clinic\"},{\"id\":\"h2\",\"hospitalName\":\"East Clinic\"}],"
                + "\"content\":[{\"id\":\"c1\",\"title\":\"Talk B\"}],\"comment\":[{\"id\":\"m1\",\"content\":\"Great read\",\"commentMemberName\":\"Dr. Zhou\","
                + "\"replyCount\":1,\"replyList\":[{\"commentMemberName\":\"Dr. Wu\",\"content\":\"Agreed\"}]}],"
                + "\"comment/reply\":[{\"commentId\":\"m1\",\"commentMemberName\":\"Dr. Wu\",\"content\":\"Agreed\"},{\"commentId\":\"m9\",\"content\":\"Elsewhere\"}],"
                + "\"homepage/channel\":[{\"myChannels\":[{\"category\":\"live\",\"title\":\"Live\",\"isEdit\":\"0\",\"type\":\"hot\"},{\"category\":\"cases\",\"title\":\"Cases\",\"isEdit\":\"0\"}],"
                + "\"hotChannels\":[{\"category\":\"news\",\"title\":\"News\",\"isEdit\":\"1\",\"type\":\"hot\"}],"
                + "\"diseaseChannels\":[{\"department\":\"Heart\",\"disease\":[{\"category\":\"bp\",\"title\":\"Blood pressure\",\"isEdit\":\"1\",\"type\":\"disease\",\"belong\":\"Heart\"}]}]}],"
                + "\"homepage/more\":[{\"category\":\"live\",\"status\":\"3\",\"title\":\"On air\",\"memberName\":\"Dr. Wang\"},"
                + "{\"id\":\"L1\",\"category\":\"live\",\"status\":\"1\",\"title\":\"Soon on air\",\"appointmentType\":\"1\",\"buttonStatus\":\"1\"},{\"category\":\"live\",\"status\":\"1\",\"title\":\"Later on air\"},"
                + "{\"category\":\"cases\",\"status\":\"3\",\"title\":\"Other channel\"}]";
    }

    /** Home, signed in, on its home page tab (the bottom bar's third tab). */
    private View homePage() {
        // the flag that the login screen sets besides the token
        com.zallalio.common.util.SPUtil.save("logged_status", true);
        HomeActivity home = open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        ((ViewGroup) home.findViewById(R.id.tab_bottom)).getChildAt(2).performClick();
        await(() -> page(home) != null);
        return page(home).getView();
    }

    private static Fragment page(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragment && f.isVisible()) return f;
        }
        return null;
    }

    @Test
    public void eachChannelListsItsOwnContentAndAnItemOpensItsRouteWithItsList() {
        View page = homePage();
        ViewPager pager = page.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("newest first", "Live", pager.getAdapter().getPageTitle(0).toString());
        RecyclerView list = shown(pager, 0).findViewById(R.id.xRecyclerView);
        await(() -> texts(list).contains("Talk A"));
        assertTrue(texts(list).contains("Talk B"));
        assertFalse("another channel's item", texts(list).contains("Case C"));

        pager.setCurrentItem(1, false);
        await(() -> texts(shown(pager, 1)).contains("Case C"));

        row(list, "Talk A").performClick();
        Activity find = follow((Activity) page.getContext(), HomeFindActivity.class);
        ViewPager places = find.findViewById(R.id.viewPager);
        await(() -> texts(places).contains("West Clinic") && texts(places).contains("East Clinic"));
    }

    @Test
    public void aLoadMoreThatFailedAsksForTheSamePageAgain() throws Exception {
        Activity find = open(HomeFindActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeFindActivity.class).putExtra("name", "find"));
        ViewPager places = find.findViewById(R.id.viewPager);
        await(() -> texts(places).contains("West Clinic"));
        HomeFindListFragment list = (HomeFindListFragment) page(places, 0);
        com.scwang.smartrefresh.layout.api.RefreshLayout more = list.getView().findViewById(R.id.xRefreshLayout);
        server.stop(); // the network is gone
        list.onLoadMore(more);
        com.fentedor.mediclientcbd.Screens.awaitRequests();
        startServer(); // and back
        list.onLoadMore(more);
        await(() -> list.getListAdapter().getDatas().size() == 22);
    }

    /** The view of the pager's page at the position (its fragment's). */
    private static View shown(ViewPager pager, int position) {
        await(() -> pager.getAdapter() != null && page(pager, position).getView() != null);
        return page(pager, position).getView();
    }

    private static Fragment page(ViewPager pager, int position) {
        return pager.getAdapter() instanceof androidx.fragment.app.FragmentStatePagerAdapter
                ? ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(position)
                : ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /** The row of the list that shows the text. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void anArticleTakesACommentAndACommentsRepliesOpenOnTheirOwnScreenWhichTakesAReply() {
        View page = homePage();
        ViewPager pager = page.findViewById(R.id.view_pager);
        RecyclerView list = shown(pager, 0).findViewById(R.id.xRecyclerView);
        await(() -> texts(list).contains("Talk B"));
        row(list, "Talk B").performClick();
        Activity article = follow((Activity) page.getContext(), ArticleDetailWebViewActivity.class);
        android.webkit.WebView web = article.findViewById(R.id.webView);
        // the device's web view ends loading the page
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/c1.html");
        RecyclerView comments = article.findViewById(R.id.rv_comment);
        await(() -> texts(comments).contains("Great read") && texts(comments).contains("Dr. Wu：Agreed"));
        Screens.assertRows(R.id.refresh_view, comments, "Great read");

        ((TextView) article.findViewById(R.id.edt_comment)).setText("My note");
        article.findViewById(R.id.tv_comment_submit).performClick();
        JsonObject sent = recordsOnce("comment", 2).get(1);
        assertEquals("c1", sent.get("publishId").getAsString());
        await(() -> texts(comments).contains("My note"));
        // home's row of the article counts it
        await(() -> texts(row(list, "Talk B")).contains("0 赞 · 2 评论"));

        row(comments, "Great read").findViewById(R.id.layout_reply).performClick();
        Activity replies = follow(article, CommentDetailActivity.class);
        RecyclerView list2 = replies.findViewById(R.id.rv_comment);
        await(() -> texts(list2).contains("Agreed") && texts(list2).contains("Dr. Wu"));
        Screens.assertRows(R.id.refresh_view, list2, "Agreed");
        assertFalse("another comment's reply", texts(list2).toString().contains("Elsewhere"));
        ((TextView) replies.findViewById(R.id.edt_comment)).setText("Me too");
        replies.findViewById(R.id.tv_comment_submit).performClick();
        JsonObject reply = recordsOnce("comment/reply", 3).get(2);
        assertEquals("m1", reply.get("commentId").getAsString());
        await(() -> texts(list2).toString().contains("Me too"));
    }

    @Test
    public void signedOutTheMenuAndAMembersOnlyItemAskForSignInWhileOtherItemsOpen() {
        View page = homePage();
        com.zallalio.common.util.SPUtil.save("logged_status", false);
        Activity home = (Activity) page.getContext();
        page.findViewById(R.id.btn_add).performClick();
        assertEquals(com.fentedor.mediclientcbd.ui.login.LoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        RecyclerView list = shown(page.findViewById(R.id.view_pager), 0).findViewById(R.id.xRecyclerView);
        await(() -> texts(list).contains("Members only") && texts(list).contains("Talk A"));
        row(list, "Members only").performClick();
        assertEquals(com.fentedor.mediclientcbd.ui.login.LoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        row(list, "Talk A").performClick();
        follow(home, HomeFindActivity.class);
    }

    @Test
    public void theChannelEditorAddsAndRemovesChannelsAndOneOfMyChannelsIsShownOnHome() {
        View page = homePage();
        ViewPager home = page.findViewById(R.id.view_pager);
        await(() -> home.getAdapter() != null && home.getAdapter().getCount() == 2);
        page.findViewById(R.id.iv_more_channel).performClick();
        Activity channels = follow((Activity) page.getContext(), HomeChannelActivity.class);
        ViewGroup mine = channels.findViewById(R.id.layout_my_channel);
        ViewGroup hot = channels.findViewById(R.id.layout_hot_channel);
        await(() -> texts(hot).contains("News"));
        assertTrue(texts(mine).contains("Live"));
        await(() -> texts(channels.findViewById(R.id.view_pager_disease)).contains("Blood pressure"));

        ((View) clickable(hot, "News").getParent()).performClick();
        JsonObject edit = recordsOnce("homepage/channel", 2).get(1);
        assertEquals("1", edit.get("opertion").getAsString());
        assertEquals("news", edit.getAsJsonArray("channels").get(0).getAsJsonObject().get("category").getAsString());
        await(() -> texts(mine).contains("News"));
        assertFalse(texts(hot).contains("News"));

        View diseases = channels.findViewById(R.id.view_pager_disease);
        ((View) clickable(diseases, "Blood pressure").getParent()).performClick();
        await(() -> texts(mine).contains("Blood pressure"));
        assertFalse(texts(diseases).contains("Blood pressure"));

        // the search screen is asked for a channel; the one it hands back is added the same way
        channels.findViewById(R.id.iv_right).performClick();
        Intent search = shadowOf(channels).getNextStartedActivity();
        assertEquals(SearchChannelActivity.class.getName(), search.getComponent().getClassName());
        Activity searching = open(SearchChannelActivity.class, search);
        assertTrue(searching.findViewById(R.id.edt_search).isShown() && searching.findViewById(R.id.layout_my_channel).isShown());
        searching.findViewById(R.id.iv_left).performClick();
        assertTrue(searching.isFinishing());
        shadowOf(channels).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("selectedChannel",
                new com.fentedor.mediclientcbd.ui.home.channel.HomeChannelBean.Channel("sugar", "1", "1", "Diabetes", "disease", "Heart", "0")));
        await(() -> texts(mine).contains("Diabetes"));

        // in edit mode an editable channel of mine goes back where it came from
        channels.findViewById(R.id.tv_my_channel_edit).performClick();
        ((View) clickable(mine, "News").getParent()).performClick();
        await(() -> texts(hot).contains("News"));
        assertFalse(texts(mine).contains("News"));
        // a fixed one is shown on home instead
        ((View) clickable(mine, "Cases").getParent()).performClick();
        assertTrue(channels.isFinishing());
        assertEquals(1, home.getCurrentItem());
    }

    @Test
    public void aChannelsMoreListsShowItsItemsByStateTakeABookingAndTheirSearchNarrowsThem() {
        View page = homePage();
        ViewPager channels = page.findViewById(R.id.view_pager);
        await(() -> channels.getAdapter() != null && channels.getAdapter().getCount() == 2);
        View more = page.findViewById(R.id.ll_more);
        assertEquals("the first channel has more", View.VISIBLE, more.getVisibility());
        more.performClick();
        Activity lists = follow((Activity) page.getContext(), HomeMoreActivity.class);
        assertTrue(texts(lists.findViewById(R.id.titleBar)).contains("live"));
        ViewPager pager = lists.findViewById(R.id.view_pager);
        await(() -> texts(shown(pager, 0)).contains("On air"));
        assertFalse("another state's item", texts(shown(pager, 0)).contains("Soon on air"));
        assertFalse("another channel's item", texts(shown(pager, 0)).contains("Other channel"));

        // the search of the first tab looks among the coming ones (status 1)
        lists.findViewById(R.id.ll_search).performClick();
        Activity search = follow(lists, SearchHomeMoreActivity.class);
        ((TextView) search.findViewById(R.id.edt_search)).setText("Later");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView found = search.findViewById(R.id.rv_list);
        await(() -> texts(found).contains("Later on air"));
        Screens.assertRows(R.id.xRefreshLayout, found, "Later on air");
        assertFalse(texts(found).contains("Soon on air"));

        pager.setCurrentItem(1, false);
        await(() -> texts(shown(pager, 1)).contains("Soon on air") && texts(shown(pager, 1)).contains("Later on air"));
        TextView book = row(shown(pager, 1).findViewById(R.id.rv_list), "Soon on air").findViewById(R.id.tv_subscribe);
        assertEquals("立即预约", book.getText().toString());
        book.performClick();
        assertEquals("L1", recordsOnce("live/booking", 1).get(0).get("liveId").getAsString());
        await(() -> "已预约".contentEquals(((TextView) row(shown(pager, 1).findViewById(R.id.rv_list), "Soon on air").findViewById(R.id.tv_subscribe)).getText()));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void anArticleWrittenFromThePlusMenuIsReleasedWithItsCoverAndTags() throws Exception {
        View page = homePage();
        com.fentedor.mediclientcbd.Screens.tap(page.findViewById(R.id.btn_add), null);
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        for (int icon : new int[] {R.id.iv_article, R.id.iv_video, R.id.iv_ppt}) {
            assertTrue(((android.widget.ImageView) menu.getContentView().findViewById(icon)).getDrawable() != null);
        }
        com.fentedor.mediclientcbd.Screens.tap(menu.getContentView().findViewById(R.id.iv_article), null);
        Activity editor = follow((Activity) page.getContext(), RichEditorWebActivity.class);
        ((TextView) editor.findViewById(R.id.edt_title)).setText("Salt and blood pressure");
        ((jp.wasabeef.richeditor.RichEditor) editor.findViewById(R.id.editor)).setHtml("<p>Less salt.</p>");
        editor.findViewById(R.id.right).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity details = follow(editor, ReleaseArticleStep2Activity.class);

        details.findViewById(R.id.right).performClick();
        assertEquals("no cover yet", "请选择封面", com.fentedor.mediclientcbd.Screens.toast());
        details.findViewById(R.id.iv_image).performClick();
        // the picker hands back the picture the user chose
        java.io.File cover = java.io.File.createTempFile("cover", ".jpg");
        java.nio.file.Files.write(cover.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2});
        com.zallalio.picture.config.PictureSelectionConfig.getNewInstance().mResultCallBack.onResult(java.util.Collections.singletonList(cover.getPath()));
        com.fentedor.mediclientcbd.Screens.awaitRequests();
        details.findViewById(R.id.ll_tag).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult tags = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(com.fentedor.mediclientcbd.ui.tag.SelectDiseaseTagActivity.class.getName(), tags.intent.getComponent().getClassName());
        shadowOf(details).receiveResult(tags.intent, Activity.RESULT_OK,
                new Intent().putExtra("selectTagNameList", "Heart,Diet").putExtra("selectTagIdList", "t1,t2"));
        assertEquals("Heart,Diet", ((TextView) details.findViewById(R.id.tv_tag)).getText().toString());

        details.findViewById(R.id.right).performClick();
        JsonObject article = recordsOnce("content", 2).get(1);
        assertEquals("Salt and blood pressure", article.get("title").getAsString());
        assertEquals("<p>Less salt.</p>", article.get("content").getAsString());
        assertTrue(article.get("icon").getAsString().startsWith(server.url() + "/files/"));
        assertEquals("[\"t1\",\"t2\"]", article.get("tags").toString());
        await(details::isFinishing);
    }

    /** The release screen that the entry of the home "+" menu showing the word opens, storage granted. */
    private Activity releaseScreen(int word) {
        View page = homePage();
        // the channels are in: a release refreshes the one shown
        ViewPager pager = page.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        com.fentedor.mediclientcbd.Screens.tap(page.findViewById(R.id.btn_add), null);
        com.fentedor.mediclientcbd.Screens.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), page.getContext().getString(word));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return follow((Activity) page.getContext(), ReleaseVideoPPTActivity.class);
    }

    /** A file the user picks, with the suffix. */
    private static String file(String suffix) throws java.io.IOException {
        java.io.File file = java.io.File.createTempFile("pick", suffix);
        java.nio.file.Files.write(file.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2});
        return file.getPath();
    }

    /** Gives the form a cover from the picker, a tag from the tag screen and the title, and releases it: what reached the stand-in. */
    private JsonObject release(Activity form, String title) throws Exception {
        form.findViewById(R.id.iv_image).performClick();
        com.zallalio.picture.config.PictureSelectionConfig.getNewInstance().mResultCallBack.onResult(java.util.Collections.singletonList(file(".jpg")));
        com.fentedor.mediclientcbd.Screens.awaitRequests();
        form.findViewById(R.id.ll_tag).performClick();
        Intent tags = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(tags, Activity.RESULT_OK, new Intent().putExtra("selectTagNameList", "Heart").putExtra("selectTagIdList", "t1"));
        ((TextView) form.findViewById(R.id.edt_title)).setText(title);
        form.findViewById(R.id.btn_release).performClick();
        JsonObject sent = recordsOnce("content", 2).get(1);
        await(form::isFinishing);
        assertEquals(title, sent.get("title").getAsString());
        assertTrue(sent.get("icon").getAsString().startsWith(server.url() + "/files/"));
        assertEquals("[\"t1\"]", sent.get("tags").toString());
        assertTrue(sent.get("materialUrl").getAsString().startsWith(server.url() + "/files/"));
        return sent;
    }

    @Test
    public void aVideoFromThePlusMenuIsUploadedOnPickingAndReleasedWithItsCoverTagAndKind() throws Exception {
        Activity form = releaseScreen(R.string.menu_release_video);
        assertTrue(com.fentedor.mediclientcbd.Screens.titled(form, form.getString(R.string.release_video)));
        TextView add = form.findViewById(R.id.btn_content_add);
        assertEquals("选择视频", add.getText().toString());
        add.performClick();
        com.zallalio.picture.config.PictureSelectionConfig.getNewInstance().mResultCallBack.onResult(java.util.Collections.singletonList(file(".mp4")));
        com.fentedor.mediclientcbd.Screens.awaitRequests();
        assertEquals("uploaded: it plays", View.VISIBLE, form.findViewById(R.id.ic_play).getVisibility());
        form.findViewById(R.id.btn_release).performClick();
        assertEquals("no title yet", "请输入标题", com.fentedor.mediclientcbd.Screens.toast());

        form.findViewById(R.id.rb_left).performClick();
        JsonObject sent = release(form, "Walking after meals");
        assertEquals("2", sent.get("type").getAsString());
        assertEquals(1, sent.get("applyType").getAsInt());
    }

    @Test
    public void aPdfFromThePlusMenuIsTakenFromTheDocumentPickerOnlyAsAPdfAndReleasedAsSlides() throws Exception {
        Activity form = releaseScreen(R.string.menu_release_ppt);
        assertTrue(com.fentedor.mediclientcbd.Screens.titled(form, form.getString(R.string.release_ppt)));
        form.findViewById(R.id.btn_content_add).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(new java.io.File(file(".doc")))));
        assertEquals("当前格式不支持，请选择 PDF 文件", com.fentedor.mediclientcbd.Screens.toast());

        form.findViewById(R.id.btn_content_add).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(new java.io.File(file(".pdf")))));
        com.fentedor.mediclientcbd.Screens.awaitRequests();
        assertEquals(View.VISIBLE, form.findViewById(R.id.pdfView).getVisibility());
        JsonObject sent = release(form, "Salt in the diet");
        assertEquals("4", sent.get("type").getAsString());
        assertEquals("none chosen", 0, sent.get("applyType").getAsInt());
    }

    @Test
    public void aCoverReplacedByOneWhoseUploadFailedIsNotReleased() throws Exception {
        Activity form = releaseScreen(R.string.menu_release_video);
        form.findViewById(R.id.btn_content_add).performClick();
        com.zallalio.picture.config.PictureSelectionConfig.getNewInstance().mResultCallBack.onResult(java.util.Collections.singletonList(file(".mp4")));
        form.findViewById(R.id.ll_tag).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("selectTagNameList", "Heart").putExtra("selectTagIdList", "t1"));
        ((TextView) form.findViewById(R.id.edt_title)).setText("Walking after meals");
        form.findViewById(R.id.iv_image).performClick();
        com.zallalio.picture.config.PictureSelectionConfig.getNewInstance().mResultCallBack.onResult(java.util.Collections.singletonList(file(".jpg")));
        com.fentedor.mediclientcbd.Screens.awaitRequests();
        // the second cover never reaches the server
        server.stop();
        form.findViewById(R.id.iv_image).performClick();
        com.zallalio.picture.config.PictureSelectionConfig.getNewInstance().mResultCallBack.onResult(java.util.Collections.singletonList(file(".jpg")));
        com.fentedor.mediclientcbd.Screens.awaitRequests();
        form.findViewById(R.id.btn_release).performClick();
        assertEquals("请选择封面", com.fentedor.mediclientcbd.Screens.toast());
    }

    @Test
    public void withNoChannelLoadedTheMoreEntryIsNotOffered() {
        // the channels never come
        server.stop();
        View page = homePage();
        assertEquals(View.GONE, page.findViewById(R.id.ll_more).getVisibility());
    }
}
