/*
 * Drives the app's read statistics screens under Robolectric against the stub server. Each test
 * seeds its data through the server API rather than the UI: a paid user, articles, and reads. A
 * read is made by fetching an article's public page with a nickname, a reading time in seconds and
 * optionally the read id it was shared from, so reads form share chains. The test then launches
 * the app, waits for screens and compares the visible texts of list rows, each first scrolled into
 * view so its holder exists. Every expected figure is a count or a sum over the seeded reads.
 */
package com.valnofen.creativemarketing;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valnofen.creativemarketing.activity.ArticleReadDetailActivity;
import com.valnofen.creativemarketing.activity.GetListArticleReadShareActivity;
import com.valnofen.creativemarketing.activity.HomeActivity;
import com.valnofen.creativemarketing.activity.fragment.DataAnalysisFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 6 and 7: read statistics, an article's readers, share chains and contributions; PagingPresenter's pages. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest extends AppTest {
    @Test
    public void dataAnalysisShowsTotalsAndRowsAndARowOpensItsReadDetail() throws Exception {
        String s = AppDriver.newUser("13300000001", true);
        String a1 = article(s, "文章一");
        String a2 = article(s, "文章二");
        // Three reads of a1 by two distinct readers plus one read of a2 give 2 articles, 3
        // distinct readers and 4 reads, the totals asserted below.
        read(s, a1, "张三", 30, null);
        read(s, a1, "张三", 20, null);
        read(s, a1, "李四", 10, null);
        read(s, a2, "王五", 5, null);
        AppDriver.launch();
        View tab = tab(AppDriver.waitFor(HomeActivity.class), "DataAnalysis");
        RecyclerView rv = tab.findViewById(R.id.rv_analysis);
        AppDriver.waitUntil("rows", () -> rv.getAdapter().getItemCount() == 2);
        assertEquals("2", text(tab, R.id.tv_count));
        assertEquals("3人", text(tab, R.id.tv_reachNum));
        assertEquals("4人", text(tab, R.id.tv_readNum));
        // The newer article is row 0 with counts 1 and 1, while a1 shows 2 distinct readers and 3
        // reads.
        assertEquals(Arrays.asList("1", "文章二", "1", "1"), row(rv, 0));
        assertEquals(Arrays.asList("2", "文章一", "2", "3"), row(rv, 1));
        // Position 1 is a1, so the detail screen it opens must carry a1's id and title.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        ArticleReadDetailActivity d = AppDriver.waitFor(ArticleReadDetailActivity.class);
        assertEquals(a1, d.mArticleid);
        assertEquals("文章一", text(d.getWindow().getDecorView(), R.id.title_tv_name));
    }

    @Test
    public void readDetailSearchesConvertsOpensShareChainAndRanksContributions() throws Exception {
        String s = AppDriver.newUser("13300000002", true);
        String a = article(s, "读者文章");
        // r1 is the root. r2 and the fourth read come from r1's link and the third comes from r2,
        // so r1's chain holds three reads.
        String r1 = read(s, a, "张三", 30, null);
        String r2 = read(s, a, "李四", 75, r1);
        read(s, a, "王五", 3700, r2);
        read(s, a, "张六", 10, r1);
        AppDriver.launch();
        RecyclerView list = tab(AppDriver.waitFor(HomeActivity.class), "DataAnalysis").findViewById(R.id.rv_analysis);
        AppDriver.waitUntil("rows", () -> list.getAdapter().getItemCount() == 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ArticleReadDetailActivity d = AppDriver.waitFor(ArticleReadDetailActivity.class);
        View readers = d.mReadDetailFragment.getView();
        RecyclerView rv = readers.findViewById(R.id.rv_ReadDetail);
        AppDriver.waitUntil("readers", () -> rv.getAdapter().getItemCount() == 4);
        assertEquals("4", text(readers, R.id.tv_readNums));
        // All four reading times add up: 30 + 75 + 3700 + 10 = 3815 s, which is 1 h 3 min 35 s.
        assertEquals("1时3分35秒", text(readers, R.id.tv_readTimes));
        assertEquals(Arrays.asList("1", "张三", "1", "30秒", "获客"), row(rv, 0));
        ((SearchView) d.findViewById(R.id.searchView)).setQuery("张", true);
        // The query matches the two readers whose nickname contains the searched character, and
        // the later of them is row 1.
        AppDriver.waitUntil("search", () -> rv.getAdapter().getItemCount() == 2);
        assertEquals("张六", row(rv, 1).get(1));
        // 获客：勾上再取消
        convert(rv, r1, "1");
        View contri = d.mArticleReadContriFragment.getView();
        ((ViewGroup) d.findViewById(R.id.tabLayout)).getChildAt(1).performClick();
        ((SmartRefreshLayout) contri.findViewById(R.id.smartRefreshLayout)).autoRefresh(); // 下拉刷新
        // Waits on the customer count because the pulled refresh answers asynchronously.
        AppDriver.waitUntil("cusCount", () -> "1人".equals(text(contri, R.id.tv_cusCount)));
        RecyclerView ranks = contri.findViewById(R.id.rv_ReadContri);
        // Ranks count the reads shared straight from a reader: r1 brought two and r2 brought one,
        // which makes two rows.
        assertEquals(Arrays.asList("1", "张三", "2"), row(ranks, 0));
        assertEquals(Arrays.asList("2", "李四", "1"), row(ranks, 1));
        assertEquals(2, ranks.getAdapter().getItemCount());
        ((ViewGroup) d.findViewById(R.id.tabLayout)).getChildAt(0).performClick();
        // Turns the flag back to 0, checking that clearing also reaches the server.
        convert(rv, r1, "0");
        // 分享链：张三带来的李四、张六和（经李四）王五
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        GetListArticleReadShareActivity sh = AppDriver.waitFor(GetListArticleReadShareActivity.class);
        RecyclerView chain = sh.findViewById(R.id.rv_ReadShare);
        AppDriver.waitUntil("chain", () -> chain.getAdapter().getItemCount() == 3);
        assertEquals("张三", text(sh.getWindow().getDecorView(), R.id.title_tv_name));
        // Chain totals leave out r1 itself: 3 reads taking 75 + 3700 + 10 = 3785 s, shown as 1 h 3
        // min 5 s. The first row is r2 at 75 s, that is 1 min 15 s.
        assertEquals("3次", text(sh.getWindow().getDecorView(), R.id.tv_numsTotal));
        assertEquals("1时3分5秒", text(sh.getWindow().getDecorView(), R.id.tv_timesTotal));
        assertEquals(Arrays.asList("1", "李四", "1次", "1分15秒"), row(chain, 0));
        assertEquals("王五", row(chain, 2).get(1));
        loadMore(chain); // the chain has no pages: pulling up adds nothing
        // Gives any load-more request a full second to answer before the count is checked.
        AppDriver.settle(1000, null);
        assertEquals(3, chain.getAdapter().getItemCount());
    }

    @Test
    public void pagingAsksTheNextPageStopsAtAnEmptyOneAndRefreshStartsOver() throws Exception {
        String s = AppDriver.newUser("13300000003", true);
        // 25 articles against pages of 20: page 1 shows P25 down to P06, newest first, and page 2
        // shows the remaining P05 to P01.
        for (int i = 1; i <= 25; i++) article(s, String.format("P%02d", i));
        AppDriver.launch();
        HomeActivity home = AppDriver.waitFor(HomeActivity.class);
        RecyclerView rv = tab(home, "DataAnalysis").findViewById(R.id.rv_analysis);
        AppDriver.waitUntil("page 1", () -> rv.getAdapter().getItemCount() == 20);
        assertEquals("P25", row(rv, 0).get(1));
        loadMore(rv);
        AppDriver.waitUntil("page 2", () -> rv.getAdapter().getItemCount() == 25);
        assertEquals("P05", row(rv, 20).get(1));
        loadMore(rv);
        // The third page comes back empty, and the app answers with a no-more toast.
        AppDriver.waitUntil("empty page 3", () -> "没有更多了".equals(AppDriver.toast()));
        // 之后不再加载：即使第 3 页有了数据
        for (int i = 1; i <= 20; i++) article(s, String.format("Q%02d", i));
        loadMore(rv);
        // No condition is given, so any request that does go out has the whole time to grow the
        // list.
        AppDriver.settle(1500, null);
        assertEquals(25, rv.getAdapter().getItemCount());
        // 刷新回到第 1 页，再加载的是第 2 页
        ((DataAnalysisFragment) home.getSupportFragmentManager().findFragmentByTag("DataAnalysis")).onRefresh();
        AppDriver.waitUntil("refresh", () -> rv.getAdapter().getItemCount() == 20);
        // The 20 new articles fill page 1 as Q20 to Q01, so the next page starts at P25 and the
        // list reaches 40.
        assertEquals("Q20", row(rv, 0).get(1));
        loadMore(rv);
        AppDriver.waitUntil("page 2 again", () -> rv.getAdapter().getItemCount() == 40);
        assertEquals("P25", row(rv, 20).get(1));
    }

    /**
     * Finds a home tab by the fragment tag it was added under; a tag with no fragment fails here
     * with a NullPointerException.
     */
    private static View tab(HomeActivity home, String tag) {
        Fragment f = home.getSupportFragmentManager().findFragmentByTag(tag);
        return f.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** 一行显示的文字（先滚到它） */
    private static List<String> row(RecyclerView rv, int i) {
        // RecyclerView binds holders only for laid-out rows, so the row is scrolled in and the
        // looper runs up to 100 ms until its holder exists.
        rv.scrollToPosition(i);
        AppDriver.settle(100, () -> rv.findViewHolderForAdapterPosition(i) != null);
        return AppDriver.texts(rv.findViewHolderForAdapterPosition(i).itemView);
    }

    /** 滚到底再上拉 */
    private static void loadMore(RecyclerView rv) {
        // Brings the last row into view first, so the drag happens with the list at its end.
        row(rv, rv.getAdapter().getItemCount() - 1);
        // Relies on the list's direct parent being the refresh layout that handles the pull.
        View srl = (View) rv.getParent();
        long t = SystemClock.uptimeMillis();
        // Down at y=300, move to y=100, up within 60 ms: a 200-pixel pull upward.
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** 点第一行（张三）的获客，等服务器记下 */
    private static void convert(RecyclerView rv, String readId, String to) {
        // Row 0 is the root reader in the calling test; the wait polls the server's record of
        // readId until its isConvert flag equals the requested value.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_isConvert).performClick();
        AppDriver.waitUntil("isConvert " + to, () -> {
            // The store is written on server threads, so it is read under its own lock.
            synchronized (AppDriver.server().store) {
                return to.equals(AppDriver.server().store.reads.get(readId).isConvert);
            }
        });
        // The server can change before the app's answer arrives, so 300 ms more lets the checkbox
        // catch up before it is compared.
        AppDriver.settle(300, null);
        assertEquals("1".equals(to), ((CheckBox) rv.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.cb_isConvert)).isChecked());
    }

    private static String article(String session, String title) {
        // The new article's id is read from data.article.id of the reply.
        return AppDriver.api("article/addArticleInfo.do", "sessionid", session, "type", "1", "title", title,
                "introduce", "简介", "thumbImg", "cover.png", "isShare", "1")
                .getAsJsonObject("data").getAsJsonObject("article").get("id").getAsString();
    }

    /** 读者的浏览器打开文章页；返回页面分享链接里的阅读 id */
    private static String read(String session, String articleId, String nick, int seconds, String from) throws Exception {
        // Acts as a reader's browser would: it takes the page URL the API gives and appends the
        // URL-encoded nickname, the reading time and, when there is one, the source read.
        String url = AppDriver.api("article/getArticleUrl.do", "sessionid", session, "articleid", articleId)
                .getAsJsonObject("data").get("url").getAsString()
                + "?nickname=" + URLEncoder.encode(nick, "UTF-8") + "&seconds=" + seconds + (from == null ? "" : "&from=" + from);
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // With the \A delimiter, one next() returns the whole page.
        try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            // The first from= number on the page is this read's own id, which later reads pass as
            // their source.
            Matcher m = Pattern.compile("from=(\\d+)").matcher(sc.next());
            assertTrue(m.find());
            return m.group(1);
        }
    }
}
