/*
 * Tests the article content screen and its rich text editor under Robolectric against the stub
 * server. Each test creates a paid user and an article holding a given JSON list of blocks through
 * the API, then opens the content screen from home. It edits through clicks, activity results and
 * direct calls to the screen's callbacks. Results are checked on the server side: saved lists
 * every block as order:type:content, and uploaded fetches a file's bytes by the number in its URL,
 * both read under the store's lock.
 */
package com.valnofen.creativemarketing;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valnofen.creativemarketing.activity.AddArticleContentActivity;
import com.valnofen.creativemarketing.activity.EditAdvertorialActivity;
import com.valnofen.creativemarketing.activity.HomeActivity;
import com.valnofen.creativemarketing.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;
import stubserver.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 10 and 11: the article content editor and the rich text editor. */
@RunWith(RobolectricTestRunner.class)
public class ArticleContentTest extends AppTest {
    /** A paid user with a new article made through the API, holding these blocks; returns {sessionid, article id}. */
    private static String[] article(String phone, String content) {
        String session = AppDriver.newUser(phone, true);
        String id = AppDriver.api("article/addArticleInfo.do", "sessionid", session, "type", "1", "title", "T",
                "introduce", "I", "thumbImg", "t.png").getAsJsonObject("data").getAsJsonObject("article").get("id").getAsString();
        // content is a JSON array of blocks, each with contentType and content; "[]" gives an
        // empty article.
        AppDriver.api("article/addArticleContent.do", "sessionid", session, "articleid", id, "content", content);
        return new String[]{session, id};
    }

    /** Starts the app and opens the article's content screen the way the app does. */
    private static AddArticleContentActivity open(String id) {
        AppDriver.launch();
        // The home screen, once on top, is the activity that startWithArticle starts from.
        AddArticleContentActivity.startWithArticle(AppDriver.waitFor(HomeActivity.class), id);
        return AppDriver.waitFor(AddArticleContentActivity.class);
    }

    /** Taps a button that opens the rich editor, types the HTML and saves it back. */
    private static void write(View button, String title, String html) {
        button.performClick();
        EditAdvertorialActivity e = AppDriver.waitFor(EditAdvertorialActivity.class);
        // A null title skips the header check, as when an existing row is edited instead of a
        // block being added.
        if (title != null) assertEquals(title, ((TextView) e.findViewById(R.id.title_tv_name)).getText().toString());
        ((RichEditor) e.findViewById(R.id.richEdditor)).setHtml(html);
        // Saving finishes the editor, and waiting for the content screen on top lets AppDriver
        // hand the result back to it.
        e.findViewById(R.id.title_tv_fun).performClick();
        AppDriver.waitFor(AddArticleContentActivity.class);
    }

    private static View row(RecyclerView rv, int position, int child) {
        // Gives the list time to lay out, so the holder for that position exists.
        AppDriver.settle(200, null);
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        // The row is clicked before its child is looked up; the recycled-row test shows that this
        // click makes the row's menu bar visible.
        item.performClick();
        return item.findViewById(child);
    }

    /** A view of the dialog on show, once there is one. */
    private static View inDialog(AddArticleContentActivity a, int id) {
        // Checks every fragment, since a match needs a DialogFragment whose created view holds the
        // id.
        AppDriver.waitUntil("a dialog", () -> a.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(id) != null));
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            View v = f instanceof DialogFragment && f.getView() != null ? f.getView().findViewById(id) : null;
            if (v != null) return v;
        }
        // Reached only if the dialog went away between the wait and this loop, because waitUntil
        // throws when none appears.
        return null;
    }

    private static String[] saved(String phone) {
        Store store = AppDriver.server().store;
        List<String> out = new ArrayList<>();
        synchronized (store) {
            // Finds the user by phone, then lists each of their articles' blocks in stored order;
            // every test here gives a user one article, so this is that article's blocks.
            String user = store.userByPhone(phone).id;
            for (Store.Article art : store.articlesOf(user)) {
                for (Store.Block b : art.content) out.add(b.contentOrder + ":" + b.contentType + ":" + b.content);
            }
        }
        return out.toArray(new String[0]);
    }

    /** The bytes the server keeps for an uploaded file's URL. */
    private static byte[] uploaded(String url) {
        synchronized (AppDriver.server().store) {
            // The key is the run of digits after /file/ in the URL; for example .../file/12?x=1
            // gives 12.
            return AppDriver.server().store.uploads.get(url.replaceAll(".*/file/(\\d+).*", "$1")).bytes;
        }
    }

    @Test
    public void blocksAreAddedEditedMovedDeletedAndSavedInTheirNewOrder() throws Exception {
        // Starts from one saved text block of type 2.
        AddArticleContentActivity a = open(article("13500000001", "[{\"contentType\":\"2\",\"content\":\"old\"}]")[1]);
        RecyclerView rv = a.findViewById(R.id.rv_addArticleContenr);
        AppDriver.waitUntil("the saved block shows", () -> rv.getAdapter().getItemCount() == 1);
        // Adds a title block and a body block through the editor, then opens row 1 and replaces
        // its HTML with Head2.
        write(a.findViewById(R.id.tv_add_title), "标题", "<b>Head</b>");
        write(a.findViewById(R.id.tv_add_content), "正文", "Body");
        write(row(rv, 1, R.id.content_edit), null, "<b>Head2</b>");

        a.findViewById(R.id.tv_add_img).performClick();
        File img = new File(a.getCacheDir(), "p.png");
        Files.write(img.toPath(), new byte[]{1, 2, 3});
        // Calls the screen's picker callback directly with a three-byte file, as if an image had
        // been chosen; it is uploaded and becomes the fourth block.
        a.successful(false, img, Uri.fromFile(img));
        AppDriver.waitUntil("the image block", () -> rv.getAdapter().getItemCount() == 4);

        // ItemTouchHelper is itself an item decoration, so its private callback is fetched from
        // decoration 0 to run a drag from row 0 to row 2 without touch events.
        Field cb = ItemTouchHelper.class.getDeclaredField("mCallback");
        cb.setAccessible(true);
        // The holders for positions 0 and 2 must be bound before they are passed to onMove.
        AppDriver.settle(200, null);
        ((ItemTouchHelper.Callback) cb.get(rv.getItemDecorationAt(0))).onMove(rv,
                rv.findViewHolderForAdapterPosition(0), rv.findViewHolderForAdapterPosition(2));
        // Deleting goes through the confirm button of the dialog that the delete button opens.
        row(rv, 1, R.id.content_delete).performClick();
        inDialog(a, R.id.x_btn1).performClick();
        AppDriver.waitUntil("the block is gone", () -> rv.getAdapter().getItemCount() == 3);

        // Saving asks in a dialog whether to leave; confirming returns to home.
        a.findViewById(R.id.title_tv_fun).performClick();
        assertEquals("保存成功,是否退出？", ((TextView) inDialog(a, R.id.x_title)).getText().toString());
        inDialog(a, R.id.x_btn1).performClick();
        AppDriver.waitFor(HomeActivity.class);
        // Each saved entry reads order:type:content, so dropping the 4 characters of "2:3:" leaves
        // the image URL; this holds while order and type stay one digit.
        String url = saved("13500000001")[2].substring(4);
        // The expected order follows if blocks are appended: before the move the list is old,
        // Head2, Body, image. Moving row 0 to 2 gives Head2, Body, old, image, and deleting row 1
        // leaves three blocks with orders 0 to 2.
        assertArrayEquals(new String[]{"0:1:<b>Head2</b>", "1:2:old", "2:3:" + url}, saved("13500000001"));
        // The server kept exactly the bytes written to the picked file.
        assertArrayEquals(new byte[]{1, 2, 3}, uploaded(url));
    }

    @Test
    public void anOpenMenuBarDoesNotFollowItsRecycledRowToAnotherBlock() {
        // Thirty text blocks, b0 to b29, make the list longer than the screen, so rows are
        // recycled while it scrolls.
        StringBuilder blocks = new StringBuilder("[");
        for (int i = 0; i < 30; i++) blocks.append(i == 0 ? "" : ",").append("{\"contentType\":\"2\",\"content\":\"b").append(i).append("\"}");
        AddArticleContentActivity a = open(article("13500000005", blocks + "]")[1]);
        RecyclerView rv = a.findViewById(R.id.rv_addArticleContenr);
        AppDriver.waitUntil("the blocks show", () -> rv.getAdapter().getItemCount() == 30);
        // Clicking row 0 makes its menu bar visible.
        assertEquals(View.VISIBLE, row(rv, 0, R.id.layout_article_content_tab).getVisibility());
        for (int step = 0; step < 40; step++) {
            // Forty steps of 100 pixels move row 0's holder off screen so it can be reused for
            // other positions.
            rv.scrollBy(0, 100);
            AppDriver.settle(20, null);
            for (int i = 0; i < rv.getChildCount(); i++) {
                View child = rv.getChildAt(i);
                // Skips position 0 and any view with no adapter position (-1); every other row on
                // screen must keep its menu bar hidden.
                if (rv.getChildAdapterPosition(child) > 0) {
                    assertEquals(View.GONE, child.findViewById(R.id.layout_article_content_tab).getVisibility());
                }
            }
        }
    }

    @Test
    public void aPickedVideoIsUploadedWhileARefusedUploadOrACancelledEditAddsNothing() throws Exception {
        AddArticleContentActivity a = open(article("13500000004", "[]")[1]);
        // Opening the title editor and leaving by its back button must add no block.
        a.findViewById(R.id.tv_add_title).performClick();
        AppDriver.waitFor(EditAdvertorialActivity.class).findViewById(R.id.title_tv_left).performClick();
        AppDriver.waitFor(AddArticleContentActivity.class);

        a.findViewById(R.id.tv_add_img).performClick();
        File empty = new File(a.getCacheDir(), "e.png");
        // A zero-byte file handed over as a picked image is refused on upload, and the app shows a
        // failure toast.
        empty.createNewFile();
        a.successful(false, empty, Uri.fromFile(empty));
        AppDriver.waitUntil("the upload is refused", () -> "图片上传失败".equals(AppDriver.toast()));

        // the gallery answers the pick with a video whose file path the app reads from the MediaStore
        File video = new File(a.getCacheDir(), "v.mp4");
        Files.write(video.toPath(), new byte[]{4, 5, 6});
        Uri picked = Uri.parse("content://media/external/video/media/7");
        // A provider registered under the media authority answers the picked URI with one row
        // holding the video's path, whatever column is asked for, and gives an empty cursor for
        // any other URI.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri u, String[] cols, String s, String[] args, String order) {
                MatrixCursor c = new MatrixCursor(cols);
                if (u.equals(picked)) c.addRow(new Object[]{video.getPath()});
                return c;
            }
            @Override public String getType(Uri u) { return null; }
            @Override public Uri insert(Uri u, ContentValues v) { return null; }
            @Override public int delete(Uri u, String s, String[] args) { return 0; }
            @Override public int update(Uri u, ContentValues v, String s, String[] args) { return 0; }
        });
        RecyclerView rv = a.findViewById(R.id.rv_addArticleContenr);
        // a video that the MediaStore has no row for fails with a toast and adds nothing
        a.findViewById(R.id.tv_add_vidio).performClick();
        // Taken from the queue directly, before any settle could consume it, and answered by hand
        // with a URI that the provider has no row for.
        ShadowActivity.IntentForResult pick = shadowOf(a.getApplication()).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/video/media/8")));
        // Checked without waiting, so the failed lookup has already shown its toast during the
        // result call.
        assertEquals("视频获取失败", AppDriver.toast());
        assertEquals(0, rv.getAdapter().getItemCount());

        AppDriver.settle(100, null); // lets Butterknife's click debouncing enable clicks again
        a.findViewById(R.id.tv_add_vidio).performClick();
        pick = shadowOf(a.getApplication()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // With the path found, the video is uploaded and becomes the only block.
        AppDriver.waitUntil("the video block", () -> rv.getAdapter().getItemCount() == 1);

        a.findViewById(R.id.title_tv_fun).performClick();
        // Saving answers asynchronously, so the server store is polled until its one block
        // appears; the video block is saved with type 4.
        AppDriver.waitUntil("saved", () -> saved("13500000004").length == 1);
        String url = saved("13500000004")[0].substring(4);
        assertEquals("0:4:" + url, saved("13500000004")[0]);
        assertArrayEquals(new byte[]{4, 5, 6}, uploaded(url));
    }

    @Test
    public void previewAndHelpOpenTheirPagesInTheWebView() {
        String[] s = article("13500000002", "[]");
        // Both expected URLs come from the API before the screen opens, so each button must load
        // exactly the address the server hands out.
        String preview = AppDriver.api("article/getArticleUrl.do", "sessionid", s[0], "articleid", s[1]).getAsJsonObject("data").get("url").getAsString();
        String help = AppDriver.api("help/getHelpUrl.do", "sessionid", s[0], "type", "2").getAsJsonObject("data").get("url").getAsString();
        AddArticleContentActivity a = open(s[1]);
        a.findViewById(R.id.title_tv_fun2).performClick();
        assertEquals(preview, page());
        a.findViewById(R.id.tv_help).performClick();
        assertEquals(help, page());
    }

    /** The page that the WebViewActivity now on top loaded; closes it again. */
    private static String page() {
        WebViewActivity w = AppDriver.waitFor(WebViewActivity.class);
        // Robolectric's WebView shadow records the last URL passed to loadUrl without loading it.
        String url = shadowOf((WebView) w.findViewById(R.id.webView)).getLastLoadedUrl();
        // Finishing, then waiting for the content screen, leaves it on top for the next button.
        w.finish();
        AppDriver.waitFor(AddArticleContentActivity.class);
        return url;
    }

    @Test
    public void theEditorTogglesItsPanelsAppliesStylesAndReturnsTheTypedHtml() {
        AddArticleContentActivity a = open(article("13500000003", "[{\"contentType\":\"2\",\"content\":\"<p>old</p>\"}]")[1]);
        RecyclerView rv = a.findViewById(R.id.rv_addArticleContenr);
        AppDriver.waitUntil("the saved block shows", () -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0, R.id.content_edit).performClick();
        EditAdvertorialActivity e = AppDriver.waitFor(EditAdvertorialActivity.class);
        RichEditor editor = e.findViewById(R.id.richEdditor);
        View hint = e.findViewById(R.id.tv_hint);
        // The editor opens holding the block's HTML, so the empty-text hint stays hidden.
        assertEquals("<p>old</p>", editor.getHtml());
        assertEquals(View.GONE, hint.getVisibility());

        // the page is ready: from now on each command runs its script at once
        WebViewClient page = shadowOf(editor).getWebViewClient();
        page.onPageFinished(editor, "file:///android_asset/editor.html");
        AppDriver.settle(300, null);
        // Each entry holds a toolbar checkbox, the panel it opens and the option then picked;
        // scripts[i] is the call that option must evaluate.
        int[][] picks = {{R.id.checkBoxSize, R.id.tab_size, R.id.rb_tab_size3}, {R.id.checkBoxColor, R.id.tab_color, R.id.rb_tab_color3},
                {R.id.checkBoxAligning, R.id.tab_aligning, R.id.rb_tab_aligning2}, {R.id.checkBoxStyle, R.id.tab_style, R.id.rb_tab_style2}};
        String[] scripts = {"RE.setFontSize('4');", "RE.setTextColor('#3E7EFF');", "RE.setJustifyCenter();", "RE.setItalic();"};
        for (int i = 0; i < picks.length; i++) {
            e.findViewById(picks[i][0]).performClick();
            for (int[] other : picks) {
                // Entries are compared by reference: only the tapped checkbox is checked and only
                // its panel shown, while the others close.
                assertEquals(other == picks[i], ((CheckBox) e.findViewById(other[0])).isChecked());
                assertEquals(other == picks[i] ? View.VISIBLE : View.GONE, e.findViewById(other[1]).getVisibility());
            }
            e.findViewById(picks[i][2]).performClick();
            // The editor sends each command as a javascript: URL, hence the prefix.
            assertEquals("javascript:" + scripts[i], shadowOf(editor).getLastEvaluatedJavascript());
        }
        // Tapping the open panel's checkbox again hides that panel.
        e.findViewById(R.id.checkBoxStyle).performClick();
        assertEquals(View.GONE, e.findViewById(R.id.tab_style).getVisibility());

        // typing reaches the app through the editor's callback
        page.shouldOverrideUrlLoading(editor, "re-callback://");
        // An empty callback means no text, so the hint shows again.
        assertEquals(View.VISIBLE, hint.getVisibility());
        // The typed HTML arrives URI-encoded after the scheme, and any text hides the hint.
        page.shouldOverrideUrlLoading(editor, "re-callback://" + Uri.encode("<i>new</i>"));
        assertEquals(View.GONE, hint.getVisibility());
        e.findViewById(R.id.title_tv_fun).performClick();
        // Saving sets RESULT_OK with the typed HTML under the content extra, which AppDriver then
        // returns to the content screen.
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        assertEquals("<i>new</i>", shadowOf(e).getResultIntent().getStringExtra("content"));
        AppDriver.waitFor(AddArticleContentActivity.class);
        AppDriver.settle(200, null);
        // The row shows the block's visible text with its tags rendered away, so only "new"
        // remains.
        assertEquals(Arrays.asList("new"), AppDriver.texts(rv.findViewHolderForAdapterPosition(0).itemView));
    }
}
