/*
 * Stub backend (test code, not part of the app): the web pages the stand-in server serves under
 * /orm/page/ — product pages whose app-button elements the app's injected script wires to wxPay,
 * the product share page (referrer -> customer), help pages, article pages (opening one with
 * nickname/seconds[/from] records a read) and material previews. Built from the Store's state.
 */
package stubserver;

import java.util.List;
import java.util.Map;

class Pages {
    private static final String[] HELP = {"我的", "编辑页", "编辑文章", "添加成员", "精准下发"};
    private static final String[] HELP_TEXT = {
            "在“我的”里管理成员、查看钱包、提现和客户。",
            "编辑页里可添加标题、文字、图片和视频，长按拖动调整顺序。",
            "填写标题、简介并上传封面；链接文章需粘贴文章链接。",
            "每个成员占用一个席位，席位用完后请先购买。",
            "设置阅读次数和阅读时长，达到条件的读者会被重点标记。"};

    private final Store store;
    /** http://127.0.0.1:port/orm/ */
    final String root;

    Pages(Store store, String root) {
        this.store = store;
        this.root = root;
    }

    String articleUrl(Store.Article a) {
        return root + "page/article/" + a.id + ".html";
    }

    /** path 在 /orm/page/ 之后；未知页面返回 null */
    String page(String path, Map<String, String> q) {
        if (path.equals("product/home.html")) {
            return html("精准抓客", "<h3>智能精准客户</h3><p>知道谁看了你的文章、看了多久、又分享给了谁。</p>"
                    + "<p>年费：￥" + Store.ORDER_PRICE + " / 年</p>" + buttons());
        }
        if (path.equals("product/list.html")) {
            return html("更多产品", "<h3>产品列表</h3><ul><li>智能精准客户 年费 ￥" + Store.ORDER_PRICE + "</li>"
                    + "<li>成员席位 ￥" + Store.WORK_MONEY + " / 个</li></ul>" + buttons());
        }
        if (path.equals("product/share.html")) {
            Store.User ref = store.users.get(String.valueOf(q.get("ref")));
            if (ref == null) return null;
            String phone = q.get("phone"), msg = "";
            if (phone != null) {
                if (!phone.matches("\\d{11}")) msg = "请输入正确的11位手机号";
                else if (phone.equals(ref.phone)) msg = "不能登记自己的手机号";
                else if (store.customers.containsKey(phone)) msg = "该手机号已登记";
                else {
                    Store.Customer c = new Store.Customer();
                    c.referrerId = ref.id;
                    c.phone = phone;
                    store.customers.put(phone, c);
                    msg = "登记成功，下载 APP 用此手机号登录即可使用";
                }
            }
            return html("原来，微信营销是这么玩的!", "<h3>智能精准客户</h3><p>" + esc(msg) + "</p>"
                    + "<form method=\"get\"><input type=\"hidden\" name=\"ref\" value=\"" + esc(ref.id) + "\">"
                    + "<input name=\"phone\" placeholder=\"手机号\"><button type=\"submit\">领取试用</button></form>");
        }
        if (path.matches("help/[1-5]\\.html")) {
            int t = path.charAt(5) - '1';
            return html("帮助 - " + HELP[t], "<h3>" + HELP[t] + "</h3><p>" + HELP_TEXT[t] + "</p>");
        }
        if (path.matches("article/\\d+\\.html")) {
            Store.Article a = store.articles.get(path.substring(8, path.length() - 5));
            if (a == null) return null;
            Store.Read r = null;
            String nick = q.get("nickname");
            if (nick != null && !nick.trim().isEmpty()) {
                String s = q.get("seconds");
                r = read(a, nick.trim(), s != null && s.matches("\\d{1,9}") ? Long.parseLong(s) : 0, q.get("from"));
            }
            String link = "2".equals(a.articleType) ? "<p><a href=\"" + esc(a.articleUrl) + "\">阅读原文</a></p>" : "";
            String share = r == null ? "" : "<p>分享链接：" + esc(articleUrl(a) + "?from=" + r.id) + "</p>";
            return html(a.title, "<h2>" + esc(a.title) + "</h2><p>" + esc(a.introduce) + "</p>" + blocks(a.content) + link + share);
        }
        if (path.matches("material/\\d+\\.html")) {
            Store.Material m = store.materials.get(path.substring(9, path.length() - 5));
            if (m == null) return null;
            return html(m.title, "<h2>" + esc(m.title) + "</h2><p>" + esc(m.introduce) + "</p>" + blocks(m.content));
        }
        return null;
    }

    /** 记一次阅读：同一篇文章按昵称合并；from 是带来这次阅读的那条阅读记录，标为已分享 */
    private Store.Read read(Store.Article a, String nick, long seconds, String fromId) {
        Store.Read from = fromId == null ? null : store.reads.get(fromId);
        if (from != null && !from.articleId.equals(a.id)) from = null;
        Store.Read r = null;
        for (Store.Read x : store.readsOf(a.id)) if (x.nickName.equals(nick)) r = x;
        if (r == null) {
            r = new Store.Read();
            r.id = store.newId();
            r.articleId = a.id;
            r.nickName = nick;
            r.fromId = from == null ? null : from.id;
            store.reads.put(r.id, r);
        }
        r.readNums++;
        r.readTimes += seconds;
        if (from != null && from != r) from.isShare = "1";
        return r;
    }

    private static String buttons() {
        return "<p><button class=\"app-button\" id=\"marketPayButton\">线上自推购买</button></p>"
                + "<p><button class=\"app-button\" id=\"countPayButton\">线下自推购买</button></p>"
                + "<p><button class=\"app-button\" id=\"shareToOther\">分享给好友，赚 " + (int) (Store.COMIS_RATE * 100) + "% 佣金</button></p>";
    }

    /** 内容块：1 标题(HTML) 2 文字(HTML) 3 图片地址 4 视频地址 */
    private static String blocks(List<Store.Block> content) {
        StringBuilder sb = new StringBuilder();
        for (Store.Block b : content) {
            String c = b.content == null ? "" : b.content;
            if ("3".equals(b.contentType)) sb.append("<p><img style=\"max-width:100%\" src=\"").append(esc(c)).append("\"></p>");
            else if ("4".equals(b.contentType)) sb.append("<p><video style=\"max-width:100%\" controls src=\"").append(esc(c)).append("\"></video></p>");
            else if ("2".equals(b.contentType)) sb.append("<div>").append(c).append("</div>");
            else sb.append("<h3>").append(c).append("</h3>");
        }
        return sb.toString();
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title></head>"
                + "<body>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
