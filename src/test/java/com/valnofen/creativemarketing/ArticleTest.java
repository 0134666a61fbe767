/*
 * Exercises the Content tab's article list and the article editor end to end in Robolectric,
 * against a stub server whose Store the assertions read. Each test seeds users and articles
 * through AppDriver.api, drives screens by clicking views, and answers the album and crop apps
 * through Robolectric shadows. The helpers below navigate to the editor, wait for the list to hold
 * a given row count, open a row's menu, and find views inside showing BaseNiceDialog fragments.
 * Every read of the Store is done under its own lock.
 */
package com.valnofen.creativemarketing;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.othershe.nicedialog.BaseNiceDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnofen.creativemarketing.activity.AddArticleInfoActivity;
import com.valnofen.creativemarketing.activity.AddNewArticleInfoActivity;
import com.valnofen.creativemarketing.activity.HomeActivity;
import com.valnofen.creativemarketing.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8 (Content tab, article library) and job 9 (new or edited article info). */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest extends AppTest {
    @Test
    public void contentTabPagesTheArticlesAndItsMenuSharesDeletesAndOpens() throws Exception {
        // The true flag gives a paid user; HomeTest shows that unpaid users are refused the
        // Content tab.
        String session = AppDriver.newUser("13400000001", true);
        // Twenty-one articles are one more than the 20-row first page, so the scroll below must
        // load a second page holding a single row.
        for (int i = 1; i <= 21; i++) {
            AppDriver.api("article/addArticleInfo.do", "sessionid", session, "type", "1", "title", "文章" + i,
                    "introduce", "简介", "thumbImg", "x.jpg", "isShare", "0", "articleUrl", "");
        }
        AppDriver.launch();
        HomeActivity home = AppDriver.waitFor(HomeActivity.class);
        RecyclerView rv = contentList(home, 20);
        // Scrolling far past the end of the first page is what triggers loading the next page.
        rv.scrollBy(0, 100000);
        AppDriver.waitUntil("second page", () -> rv.getAdapter().getItemCount() == 21);
        rv.scrollToPosition(0);
        AppDriver.settle(200, null);
        // The article added last, 文章21, is shown first.
        assertEquals("文章21", title(rv, 0));
        // The stored id is kept so the delete can be checked against the Store and the share text
        // can be built with the article's page link.
        String id = latestArticle("13400000001").id;
        String page = page(id);

        // The first menu item shares: the app starts a chooser that wraps an ACTION_SEND intent.
        menu(home, rv, 0).findViewById(R.id.dialog_item1).performClick();
        Intent chooser = AppDriver.nextExternal();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text is title, introduction and page link, each on its own line, for example
        // "文章21\n简介\n" followed by the link that page(id) builds.
        assertEquals("文章21\n简介\n" + page, send.getStringExtra(Intent.EXTRA_TEXT));

        // The second menu item deletes, but only after the confirmation dialog's x_btn1 is tapped.
        menu(home, rv, 0).findViewById(R.id.dialog_item2).performClick();
        AppDriver.settle(300, null);
        dialog(home, R.id.x_btn1).findViewById(R.id.x_btn1).performClick();
        AppDriver.waitUntil("row removed", () -> rv.getAdapter().getItemCount() == 20);
        synchronized (AppDriver.server().store) {
            assertFalse(AppDriver.server().store.articles.containsKey(id));
        }
        // Once 文章21 is gone, 文章20 moves up to the top row.
        assertEquals("文章20", title(rv, 0));

        // a refresh while the confirmation is open puts a new article on top: the delete still
        // removes the row of the article it was asked for
        menu(home, rv, 0).findViewById(R.id.dialog_item2).performClick();
        AppDriver.settle(300, null);
        // The article is added straight through the API, so only a refresh can bring it into the
        // list.
        AppDriver.api("article/addArticleInfo.do", "sessionid", session, "type", "1", "title", "文章22",
                "introduce", "简介", "thumbImg", "x.jpg", "isShare", "0", "articleUrl", "");
        ((SmartRefreshLayout) rv.getParent()).autoRefresh();
        // Row 1 must also be bound, because title(rv, 1) is read further down.
        AppDriver.waitUntil("new article on top", () -> rv.findViewHolderForAdapterPosition(1) != null && "文章22".equals(title(rv, 0)));
        dialog(home, R.id.x_btn1).findViewById(R.id.x_btn1).performClick();
        // The refresh reloads only the first page, 20 of the 21 stored articles (文章1–20 plus
        // 文章22), so deleting one leaves 19 rows.
        AppDriver.waitUntil("row removed", () -> rv.getAdapter().getItemCount() == 19);
        AppDriver.settle(200, null);
        // 文章22 stays on top and 文章19 follows it, which shows the confirmed delete removed 文章20,
        // the row that was picked.
        assertEquals("文章22", title(rv, 0));
        assertEquals("文章19", title(rv, 1));

        // The third menu item opens the top article, now 文章22, in WebViewActivity at its page
        // link.
        menu(home, rv, 0).findViewById(R.id.dialog_item3).performClick();
        WebViewActivity web = AppDriver.waitFor(WebViewActivity.class);
        assertEquals(page(latestArticle("13400000001").id),
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aNewContentArticleTakesItsCoverFromTheAlbumAndIsStored() throws Exception {
        // The editor for the kind behind tv_add_content is checked below to be stored as
        // articleType "1".
        AddArticleInfoActivity add = editor("13400000002", R.id.tv_add_content);
        assertEquals("新增图文内容", text(add, R.id.title_tv_name));
        ((EditText) add.findViewById(R.id.et_title)).setText("春季新品");
        ((EditText) add.findViewById(R.id.et_introduce)).setText("新品介绍");
        // The click flips the share box on, which the Store must record as isShare "1".
        add.findViewById(R.id.cb_isShare).performClick();

        // The album and the crop app are outside apps: their answers are given here as Android would.
        add.findViewById(R.id.iv_thumbImg).performClick();
        AppDriver.settle(300, null);
        // The picker dialog's folder button asks for the album with ACTION_PICK.
        dialog(add, R.id.pop_selectimage_btn_folder).findViewById(R.id.pop_selectimage_btn_folder).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // A 400×400 PNG is served for the picked content Uri so the app can read the album image.
        shadowOf(add.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png(400)));
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // After the pick, the app asks the crop app for a result and names its output file in
        // EXTRA_OUTPUT.
        Intent crop = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop result is written into the cache dir under the output Uri's last path segment
        // as a 100×100 PNG, before the result is delivered.
        Files.write(new File(add.getCacheDir(), out.getLastPathSegment()).toPath(), png(100));
        shadowOf(add).receiveResult(crop, Activity.RESULT_OK, null);
        // The upload starts only after the crop returns, and this toast marks it as done.
        AppDriver.waitUntil("cover uploaded", () -> "图片上传成功！".equals(AppDriver.toast()));

        add.findViewById(R.id.title_tv_fun).performClick();
        // The save has finished once tv_edit_content is visible.
        AppDriver.waitUntil("saved", () -> add.findViewById(R.id.tv_edit_content).getVisibility() == View.VISIBLE);
        Store.Article a = latestArticle("13400000002");
        assertEquals("1", a.articleType);
        assertEquals("春季新品", a.title);
        assertEquals("新品介绍", a.introduce);
        assertEquals("1", a.isShare);
        Store store = AppDriver.server().store;
        synchronized (store) {
            // The upload key is the last segment of thumbImg without ".jpg"; for example, a
            // thumbImg ending in /abc.jpg gives the key abc.
            String upload = a.thumbImg.substring(a.thumbImg.lastIndexOf('/') + 1).replace(".jpg", "");
            // ImageIO.read returns null for bytes it cannot decode, so this checks that the server
            // received a real image.
            assertNotNull(ImageIO.read(new ByteArrayInputStream(store.uploads.get(upload).bytes)));
        }
        View done = dialog(add, R.id.x_btn1);
        assertEquals("新增图文内容成功", text(done, R.id.x_title));
        done.findViewById(R.id.x_btn1).performClick();
        // Confirming the success dialog leads back to HomeActivity.
        AppDriver.waitFor(HomeActivity.class);
    }

    @Test
    public void editingALinkArticleUpdatesItWithThePastedLink() {
        String session = AppDriver.newUser("13400000003", true);
        // Type "2" seeds a link article that is shared and has a link, so the editor opens
        // prefilled.
        AppDriver.api("article/addArticleInfo.do", "sessionid", session, "type", "2", "title", "旧标题",
                "introduce", "简介", "thumbImg", "x.jpg", "isShare", "1", "articleUrl", "http://example.com/a");
        AppDriver.launch();
        HomeActivity home = AppDriver.waitFor(HomeActivity.class);
        // The fourth menu item opens the editor for the selected article.
        menu(home, contentList(home, 1), 0).findViewById(R.id.dialog_item4).performClick();
        AddArticleInfoActivity edit = AppDriver.waitFor(AddArticleInfoActivity.class);
        assertEquals("修改链接内容", text(edit, R.id.title_tv_name));
        assertEquals("http://example.com/a", text(edit, R.id.et_articleUrl));
        tap(edit, R.id.tv_help); // this screen's help is the 编辑文章 page (type 3)
        WebViewActivity help = AppDriver.waitFor(WebViewActivity.class);
        // The WebView must load exactly the URL the server gives for help type 3.
        assertEquals(AppDriver.api("help/getHelpUrl.do", "sessionid", session, "type", "3").getAsJsonObject("data").get("url").getAsString(),
                shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl());
        help.finish();
        // The editor must be back on top before its fields are edited.
        AppDriver.waitFor(AddArticleInfoActivity.class);
        ((EditText) edit.findViewById(R.id.et_title)).setText("新标题");
        ((ClipboardManager) edit.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("url", "http://example.com/b"));
        // The paste button fills et_articleUrl from the clipboard's plain text.
        tap(edit, R.id.tv_paste);
        tap(edit, R.id.title_tv_fun);
        // find returns null until the result dialog is showing, which makes it usable as a wait
        // condition.
        AppDriver.waitUntil("saved", () -> find(edit, R.id.x_title) != null);
        assertEquals("保存成功", text(dialog(edit, R.id.x_title), R.id.x_title));
        Store.Article a = latestArticle("13400000003");
        assertEquals("新标题", a.title);
        assertEquals("http://example.com/b", a.articleUrl);
        // isShare is not touched in the editor, so it keeps its seeded "1".
        assertEquals("1", a.isShare);
        synchronized (AppDriver.server().store) {
            // Saving an edit updates the article in place; the user still has exactly one article.
            assertEquals(1, AppDriver.server().store.articlesOf(a.userId).size());
        }
    }

    @Test
    public void saveRefusesEachMissingFieldWithItsToast() throws Exception {
        // The tv_addurl editor also requires a link, which gives four checks in a fixed order:
        // title, introduction, image, link.
        AddArticleInfoActivity add = editor("13400000004", R.id.tv_addurl);
        tap(add, R.id.title_tv_fun);
        assertEquals("请输入标题", AppDriver.toast());
        ((EditText) add.findViewById(R.id.et_title)).setText("标题");
        tap(add, R.id.title_tv_fun);
        assertEquals("请输入简介", AppDriver.toast());
        ((EditText) add.findViewById(R.id.et_introduce)).setText("简介");
        tap(add, R.id.title_tv_fun);
        assertEquals("请上传图片", AppDriver.toast());
        File cover = new File(add.getCacheDir(), "cover.png");
        Files.write(cover.toPath(), png(50));
        // The cover is handed to the editor directly as a 50×50 PNG, skipping the album and crop
        // steps that the previous test covers.
        add.successful(false, cover, Uri.fromFile(cover));
        AppDriver.waitUntil("cover uploaded", () -> "图片上传成功！".equals(AppDriver.toast()));
        tap(add, R.id.title_tv_fun);
        assertEquals("请输入链接", AppDriver.toast());
        // Waiting lets any request that a refused save might have sent reach the server before the
        // Store is checked for no articles.
        AppDriver.settle(500, null);
        synchronized (AppDriver.server().store) {
            Store store = AppDriver.server().store;
            assertTrue(store.articlesOf(store.userByPhone("13400000004").id).isEmpty());
        }
    }

    /** Butterknife ignores further taps until the main looper has run. */
    private static void tap(Activity a, int id) {
        // The short settle lets the main looper run, so the next tap is not ignored.
        a.findViewById(id).performClick();
        AppDriver.settle(100, null);
    }

    /** A paid user with no articles: Content tab → 新增 → the kind of article on this button → its editor. */
    private static AddArticleInfoActivity editor(String phone, int kind) {
        HomeActivity home = AppDriver.home(phone, true);
        // A user with no articles has an empty list, so the wait is for 0 rows.
        contentList(home, 0);
        home.findViewById(R.id.tv_add_content).performClick();
        AppDriver.waitFor(AddNewArticleInfoActivity.class).findViewById(kind).performClick();
        return AppDriver.waitFor(AddArticleInfoActivity.class);
    }

    /** Opens the Content tab and waits for its first page of rows. */
    private static RecyclerView contentList(HomeActivity home, int rows) {
        AppDriver.tab(home, R.id.contentRadioButton);
        // The tab's view may not exist yet, so the null check comes before the cast.
        AppDriver.waitUntil(rows + " rows", () -> home.findViewById(R.id.rv_content) != null
                && ((RecyclerView) home.findViewById(R.id.rv_content)).getAdapter().getItemCount() == rows);
        AppDriver.settle(200, null);
        return home.findViewById(R.id.rv_content);
    }

    private static View menu(HomeActivity home, RecyclerView rv, int row) {
        // The row must already be laid out, or findViewHolderForAdapterPosition returns null.
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        AppDriver.settle(300, null);
        // Every row menu holds dialog_item1, so that id is used to find it.
        return dialog(home, R.id.dialog_item1);
    }

    /** The view of the showing NiceDialog (menu or XDialog) that holds this id. */
    private static View dialog(FragmentActivity a, int id) {
        View found = find(a, id);
        // The error names the missing id by its resource entry name to make the failure readable.
        if (found == null) throw new AssertionError("no dialog with " + a.getResources().getResourceEntryName(id));
        return found;
    }

    private static View find(FragmentActivity a, int id) {
        View found = null;
        // All fragments are scanned and the last dialog holding the id wins; the result is null
        // when no dialog holds it.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseNiceDialog && f.getView() != null && f.getView().findViewById(id) != null) found = f.getView();
        }
        return found;
    }

    private static String title(RecyclerView rv, int row) {
        return text(rv.findViewHolderForAdapterPosition(row).itemView, R.id.tv_title);
    }

    private static String text(Object parent, int id) {
        // parent must be an Activity or a View; anything else fails the cast.
        View v = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static String page(String id) {
        // A base URL ending in "api/" becomes one ending in "page/article/<id>.html".
        return AppDriver.server().baseUrl().replace("api/", "page/article/" + id + ".html");
    }

    private static Store.Article latestArticle(String phone) {
        Store store = AppDriver.server().store;
        synchronized (store) {
            // The first article in the Store's list for the user whose phone is given.
            return store.articlesOf(store.userByPhone(phone).id).get(0);
        }
    }

    private static byte[] png(int size) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The image is a blank size×size RGB PNG; for example, png(400) is 400×400.
        ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }
}
