/*
 * Stub backend (test code, not part of the app): a small working stand-in for the app's server at
 * Config.baseUrl (path /orm/api/), which cannot be had. Written from the app's calls in
 * appTool/NetApi.java and the fields the beans read. JDK HttpServer + Gson, all state in memory
 * (Store), listening on 127.0.0.1 only. Every answer is {"code":..,"errMsg":..,"data":{..}}:
 * 200 success, 10001 bad input / refused, 10002 unpaid, 10003 unknown sessionid.
 * Tests: StubServer.start(0); start command: main [port] (default 6080).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    /** 计费替身：只有测试代码可以换成“已支付”的实现 */
    public interface Payments {
        boolean isPaid(String orderOrFlowId);
    }

    static final String HOST = "127.0.0.1";
    static final String PARTNER_ID = "1000000001";

    public final Store store = new Store();
    private final HttpServer http;
    private final Pages pages;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final String payKey = hex(16);
    private volatile Payments payments = new Payments() {
        @Override
        public boolean isPaid(String orderOrFlowId) {
            return false; // 这里什么都付不了
        }
    };

    /** 业务错误：code + 中文 errMsg */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(HOST, port), 0);
        http.createContext("/orm/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        pages = new Pages(store, "http://" + HOST + ":" + http.getAddress().getPort() + "/orm/");
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 6080);
        System.out.println(server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return pages.root + "api/";
    }

    public void stop() {
        http.stop(0);
    }

    public void setPayments(Payments p) {
        payments = p;
    }

    /** 最近一次发给该手机号的验证码 */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            // 表单字段与查询参数同样读取
            if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
                q.putAll(query(new String(body, StandardCharsets.UTF_8)));
            }
            if (path.startsWith("/orm/api/")) {
                String ep = path.substring("/orm/api/".length());
                Map<String, Object> answer;
                synchronized (store) {
                    try {
                        Object data = api(ep, q, ex, body);
                        answer = data == null ? null
                                : m("code", 200, "errMsg", ep.equals("user/sendSms.do") ? "验证码已发送" : "操作成功", "data", data);
                    } catch (Fail f) {
                        answer = m("code", f.code, "errMsg", f.getMessage(), "data", m());
                    }
                }
                if (answer == null) send(ex, 404, "application/json;charset=utf-8", gson.toJson(m("code", 404, "errMsg", "接口不存在", "data", m())));
                else send(ex, 200, "application/json;charset=utf-8", gson.toJson(answer));
            } else if (path.startsWith("/orm/file/")) {
                String name = path.substring("/orm/file/".length());
                Store.Upload up;
                synchronized (store) {
                    up = store.uploads.get(name.contains(".") ? name.substring(0, name.indexOf('.')) : name);
                }
                if (up == null) send(ex, 404, "text/plain;charset=utf-8", "文件不存在");
                else {
                    String type = URLConnection.guessContentTypeFromName(name);
                    send(ex, 200, type == null ? "application/octet-stream" : type, up.bytes);
                }
            } else {
                String html = null;
                if (path.startsWith("/orm/page/")) {
                    synchronized (store) {
                        html = pages.page(path.substring("/orm/page/".length()), q);
                    }
                }
                if (html == null) send(ex, 404, "text/html;charset=utf-8", "<html><body>页面不存在</body></html>");
                else send(ex, 200, "text/html;charset=utf-8", html);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=utf-8", "服务器错误");
        } finally {
            ex.close();
        }
    }

    /** 一个接口；返回 data，未知接口返回 null */
    private Object api(String ep, Map<String, String> q, HttpExchange ex, byte[] body) {
        switch (ep) {
            case "user/sendSms.do": {
                String phone = phone(q, "phone");
                String code = String.format("%06d", random.nextInt(1000000));
                store.smsCodes.put(phone, code);
                System.out.println("SMS " + phone + ": " + code);
                return m();
            }
            case "user/checkCode.do": {
                String phone = phone(q, "phone");
                String code = q.get("code");
                if (code == null || !code.equals(store.smsCodes.get(phone))) throw bad("验证码错误");
                Store.User u = store.userByPhone(phone);
                if (u == null) { // 首次登录：建用户和它自己的公司
                    u = new Store.User();
                    u.id = store.newId();
                    u.phone = phone;
                    u.userType = "1";
                    u.company = new Store.Company();
                    u.company.id = store.newId();
                    store.users.put(u.id, u);
                }
                u.randPwd = hex(16);
                return login(u);
            }
            case "user/appLogin.do": {
                Store.User u = store.userByPhone(String.valueOf(q.get("phone")));
                if (u == null || u.randPwd == null || !u.randPwd.equals(q.get("pwd"))) throw bad("手机号或密码错误");
                return login(u);
            }
        }
        String sid = q.get("sessionid");
        Store.User u = sid == null ? null : store.users.get(store.sessions.get(sid));
        // 以下接口都要有效的 sessionid；不提供的接口（setCompanyInfo、getCompanyInfo、addEmploy、getListWithDraw）落到末尾的 404
        if (u == null) throw new Fail(10003, "登录已失效，请重新登录");
        Store.Company c = u.company;
        switch (ep) {
            case "user/getListCustomerList.do": {
                List<Object> rows = new ArrayList<>();
                for (Store.Customer cu : newestFirst(new ArrayList<>(store.customers.values()))) {
                    if (cu.referrerId.equals(u.id)) rows.add(m("phone", cu.phone, "createTime", String.valueOf(cu.createTime)));
                }
                return m("ls", page(rows, q));
            }
            case "flow/addCompanyUser.do": {
                String name = text(q, "name", "请输入姓名");
                String phone = phone(q, "phone");
                if (store.userByPhone(phone) != null) throw bad("该手机号已注册");
                if (store.seatsLeft(c) <= 0) throw bad("没有剩余的成员席位，请先购买");
                Store.User e = new Store.User();
                e.id = store.newId();
                e.phone = phone;
                e.name = name;
                e.userType = "2";
                e.company = c;
                store.users.put(e.id, e);
                return m();
            }
            case "wallet/getListWalletComis.do": {
                List<Object> rows = new ArrayList<>();
                for (Store.Comis cm : newestFirst(store.comis)) {
                    if (cm.userId.equals(u.id)) rows.add(m("comisMoney", cm.comisMoney, "comisType", cm.comisType,
                            "createTime", String.valueOf(cm.createTime), "user", m("phone", cm.customerPhone)));
                }
                return m("comisls", page(rows, q));
            }
            case "wallet/getWalletInfo.do": {
                double all = store.sumComis(u.id), with = store.sumWithdraws(u.id);
                return m("wallet", m("allMoney", all, "surplusMoney", round2(all - with), "withMoney", with));
            }
            case "product/getProductWxUrl.do":
                return m("url", pages.root + "page/product/share.html?ref=" + u.id);
            case "product/getProductListUrl.do":
                return m("url", pages.root + "page/product/list.html");
            case "product/getHomeProductUrl.do":
                return m("url", pages.root + "page/product/home.html");
            case "flow/getWorkConfig.do":
                return m("config", m("workMoney", Store.WORK_MONEY));
            case "flow/addWorkFlow.do": {
                int num = number(q, "num", "请选择购买数量");
                if (num < 1) throw bad("请选择购买数量");
                Store.Order o = newOrder(u, "flow", null, num * Store.WORK_MONEY);
                o.num = num;
                return m("flow", m("id", o.id));
            }
            case "flow/weixinPrePay.do":
                return m("result", prepay(order(u, q.get("flowid"), "flow")));
            case "flow/weixinQueryFlow.do":
                return queryPaid(order(u, q.get("flowid"), "flow"));
            case "withdraw/addWithDraw.do": {
                double money;
                try {
                    money = Double.parseDouble(String.valueOf(q.get("withMoney")));
                } catch (NumberFormatException e) {
                    throw bad("请输入正确的金额");
                }
                if (!(money > 0)) throw bad("请输入正确的金额");
                if (money > round2(store.sumComis(u.id) - store.sumWithdraws(u.id)) + 1e-9) throw bad("提现金额超过可提现余额");
                Store.Withdraw w = new Store.Withdraw();
                w.userId = u.id;
                w.withMoney = money;
                store.withdraws.add(w);
                return m();
            }
            case "company/getEmployList.do": {
                List<Object> rows = new ArrayList<>();
                int left = store.seatsLeft(c);
                for (Store.User e : store.members(c)) rows.add(m("id", e.id, "name", e.name, "phone", e.phone, "workSnum", left));
                return m("appusers", page(rows, q));
            }
            case "company/updateEmploy.do": {
                Store.User e = store.users.get(String.valueOf(q.get("employId")));
                if (e == null || e.company != c) throw bad("成员不存在");
                String name = text(q, "name", "请输入姓名");
                String phone = phone(q, "phone");
                Store.User other = store.userByPhone(phone);
                if (other != null && other != e) throw bad("该手机号已注册");
                e.name = name;
                e.phone = phone;
                return m();
            }
            case "material/setArticleFromMaterial.do": {
                Store.Material mat = material(q);
                Store.Article a = new Store.Article();
                a.id = store.newId();
                a.userId = u.id;
                a.articleType = "1";
                a.title = mat.title;
                a.introduce = mat.introduce;
                a.thumbImg = mat.thumbImg;
                a.isShare = "0";
                a.articleUrl = "";
                a.content = new ArrayList<>(mat.content);
                store.articles.put(a.id, a);
                return m();
            }
            case "article/getListPageArticle.do": {
                List<Object> rows = new ArrayList<>();
                for (Store.Article a : store.articlesOf(u.id)) {
                    rows.add(m("article", m("id", a.id, "articleType", a.articleType, "title", a.title, "introduce", a.introduce,
                            "isShare", a.isShare, "thumbImg", a.thumbImg, "articleUrl", a.articleUrl)));
                }
                return m("articlels", page(rows, q));
            }
            case "articleConfig/getArticleConfig.do":
                return m("config", m("readNums", u.readNums, "readTimes", u.readTimes));
            case "articleConfig/setArticleConfig.do": {
                int readNums = number(q, "readNums", "请输入正确的阅读次数");
                int readTimes = number(q, "readTimes", "请输入正确的阅读时长");
                if (readNums < 0 || readTimes < 0) throw bad("请输入正确的数字");
                u.readNums = readNums;
                u.readTimes = readTimes;
                return m();
            }
            case "file/imgUpload.do":
            case "file/videoUpload.do":
                return m("att", m("attachmentUrl", upload(ex, body)));
            case "article/addArticleInfo.do":
            case "article/updateArticle.do": {
                Store.Article a = ep.equals("article/addArticleInfo.do") ? new Store.Article() : article(u, q.get("id"));
                String type = q.get("type");
                if (!"1".equals(type) && !"2".equals(type)) throw bad("文章类型错误");
                String title = text(q, "title", "请输入标题");
                String introduce = text(q, "introduce", "请输入简介");
                String thumbImg = text(q, "thumbImg", "请上传图片");
                String url = "2".equals(type) ? text(q, "articleUrl", "请输入链接") : "";
                if (a.id == null) {
                    a.id = store.newId();
                    a.userId = u.id;
                    store.articles.put(a.id, a);
                }
                a.articleType = type;
                a.title = title;
                a.introduce = introduce;
                a.thumbImg = thumbImg;
                a.articleUrl = url;
                a.isShare = "1".equals(q.get("isShare")) ? "1" : "0";
                return m("article", m("id", a.id, "title", a.title, "thumbImg", a.thumbImg, "introduce", a.introduce,
                        "articleType", a.articleType, "articleUrl", a.articleUrl));
            }
            case "order/addOrder.do": {
                if (!"2".equals(q.get("orderType"))) throw bad("订单类型错误");
                return m("order", m("id", newOrder(u, "order", "2", Store.ORDER_PRICE).id));
            }
            case "order/weixinOrder.do":
                return m("result", prepay(order(u, q.get("orderId"), "order")));
            case "order/weixinQueryorder.do":
                return queryPaid(order(u, q.get("orderid"), "order"));
            case "article/getListArticleContent.do":
                return m("contentls", article(u, q.get("articleid")).content);
            case "article/addArticleContent.do": {
                Store.Article a = article(u, q.get("articleid"));
                a.content = blocks(q.get("content"));
                return m();
            }
            case "article/getArticleUrl.do":
                return m("url", pages.articleUrl(article(u, q.get("articleid"))));
            case "article/getArticleWX.do": {
                Store.Article a = article(u, q.get("articleid"));
                return m("url", pages.articleUrl(a), "article", m("articleType", Integer.parseInt(a.articleType),
                        "title", a.title, "introduce", a.introduce, "thumbImg", a.thumbImg));
            }
            case "articleRead/getListArticleReadCount.do": {
                // 按 app 的注释：cusCount = 已阅读用户数, readNum = 已阅读次数, count = 文章总数量
                int count = 0, readers = 0;
                List<Object> rows = new ArrayList<>();
                for (Store.Article a : store.articlesOf(u.id)) {
                    int visits = 0;
                    List<Store.Read> reads = store.readsOf(a.id);
                    for (Store.Read r : reads) visits += r.readNums;
                    count += visits;
                    readers += reads.size();
                    rows.add(m("articleId", a.id, "title", a.title, "reachNum", String.valueOf(reads.size()), "readNum", String.valueOf(visits)));
                }
                return m("count", m("cusCount", readers, "readNum", count, "count", rows.size()), "articlels", page(rows, q));
            }
            case "articleRead/getListArticleReadContri.do": {
                List<Store.Read> reads = store.readsOf(article(u, q.get("articleid")).id);
                int count = 0, cus = 0;
                final Map<Store.Read, Integer> contri = new HashMap<>();
                for (Store.Read r : reads) {
                    count += r.readNums;
                    if ("1".equals(r.isConvert)) cus++;
                    int n = 0;
                    for (Store.Read s : reads) if (r.id.equals(s.fromId)) n += s.readNums;
                    if (n > 0) contri.put(r, n);
                }
                List<Store.Read> ranked = new ArrayList<>(contri.keySet());
                Collections.sort(ranked, new Comparator<Store.Read>() {
                    @Override
                    public int compare(Store.Read a, Store.Read b) {
                        return contri.get(b) - contri.get(a);
                    }
                });
                List<Object> rows = new ArrayList<>();
                for (Store.Read r : ranked) rows.add(m("nickName", r.nickName, "contriNum", String.valueOf(contri.get(r))));
                return m("count", m("count", count, "cusCount", cus, "readNum", reads.size()), "vls", rows);
            }
            case "articleRead/getListArticleReadDetail.do": {
                List<Store.Read> reads = store.readsOf(article(u, q.get("articleid")).id);
                String nick = q.get("nickname") == null ? "" : q.get("nickname").trim();
                int nums = 0;
                long times = 0;
                List<Object> rows = new ArrayList<>();
                for (Store.Read r : reads) {
                    nums += r.readNums;
                    times += r.readTimes;
                    if (r.nickName.contains(nick)) rows.add(m("id", r.id, "nickName", r.nickName, "readNums", String.valueOf(r.readNums),
                            "readTimes", String.valueOf(r.readTimes), "isConvert", r.isConvert, "isShare", r.isShare));
                }
                return m("count", m("readNums", String.valueOf(nums), "readTimes", String.valueOf(times),
                        "readMans", String.valueOf(reads.size())), "readls", rows);
            }
            case "articleRead/updateReadConvert.do": {
                Store.Read r = read(u, q.get("readId"));
                String isConvert = q.get("isConvert");
                if (!"0".equals(isConvert) && !"1".equals(isConvert)) throw bad("转化状态错误");
                r.isConvert = isConvert;
                return m();
            }
            case "articleRead/getListArticleReadShare.do": {
                int nums = 0;
                long times = 0;
                List<Object> rows = new ArrayList<>();
                for (Store.Read r : store.shareChain(read(u, q.get("readId")))) {
                    nums += r.readNums;
                    times += r.readTimes;
                    rows.add(m("id", r.id, "nickName", r.nickName, "readNums", String.valueOf(r.readNums), "readTimes", String.valueOf(r.readTimes)));
                }
                return m("count", m("numsTotal", nums, "timesTotal", times), "sharels", rows);
            }
            case "material/getListMaterialContent.do":
                return m("contentls", material(q).content);
            case "material/addMaterialContent.do":
                material(q).content = blocks(q.get("content"));
                return m();
            case "material/addMaterialInfo.do":
            case "material/updateMaterialInfo.do": {
                Store.Material mat;
                if (ep.equals("material/addMaterialInfo.do")) {
                    mat = new Store.Material();
                    mat.typeId = q.get("typeid");
                    if (type(mat.typeId) == null) throw bad("素材类型不存在");
                } else {
                    mat = material(q);
                }
                String title = text(q, "title", "请输入标题");
                String introduce = text(q, "introduce", "请输入简介");
                String thumbImg = text(q, "thumbImg", "请上传图片");
                if (mat.id == null) {
                    mat.id = store.newId();
                    store.materials.put(mat.id, mat);
                }
                mat.title = title;
                mat.introduce = introduce;
                mat.thumbImg = thumbImg;
                return m("materia", m("id", mat.id, "title", mat.title, "introduce", mat.introduce, "thumbImg", mat.thumbImg));
            }
            case "material/getListPageMaterial.do": {
                String typeId = q.get("typeId");
                List<Object> rows = new ArrayList<>();
                for (Store.Material mat : newestFirst(new ArrayList<>(store.materials.values()))) {
                    if (typeId == null || typeId.isEmpty() || typeId.equals(mat.typeId)) rows.add(m("id", mat.id, "typeId", mat.typeId,
                            "title", mat.title, "introduce", mat.introduce, "thumbImg", mat.thumbImg));
                }
                return m("materials", page(rows, q));
            }
            case "help/getHelpUrl.do": {
                String type = q.get("type");
                if (type == null || !type.matches("[1-5]")) throw bad("帮助类型错误");
                return m("url", pages.root + "page/help/" + type + ".html");
            }
            case "material/getMaterialUrl.do":
                return m("url", pages.root + "page/material/" + material(q).id + ".html");
            case "material/deleteFromMaterial.do":
                store.materials.remove(material(q).id);
                return m();
            case "material/getMaterialType.do": {
                List<Object> rows = new ArrayList<>();
                for (Store.MaterialType t : store.materialTypes) rows.add(m("id", t.id, "typeName", t.typeName));
                return m("materialType", rows);
            }
            case "article/deleteActicle.do": {
                Store.Article a = article(u, q.get("articleid"));
                store.articles.remove(a.id);
                for (Iterator<Store.Read> it = store.reads.values().iterator(); it.hasNext(); ) {
                    if (it.next().articleId.equals(a.id)) it.remove();
                }
                return m();
            }
            case "material/getTypeByCode.do": {
                for (Store.MaterialType t : store.materialTypes) {
                    if (t.typeCode.equals(q.get("typeCode"))) return m("type", m("id", t.id, "typeName", t.typeName));
                }
                throw bad("素材库编码错误");
            }
        }
        return null;
    }

    private Map<String, Object> login(Store.User u) {
        String sid = hex(16);
        store.sessions.put(sid, u.id);
        Long auth = u.company.authDate;
        return m("sessionid", sid, "user", m("phone", u.phone, "randPwd", u.randPwd, "userType", u.userType,
                "authDate", auth == null ? null : String.valueOf(auth), "state", u.state, "workSnum", store.seatsLeft(u.company)));
    }

    private Store.Order newOrder(Store.User u, String kind, String orderType, double price) {
        Store.Order o = new Store.Order();
        o.id = store.newId();
        o.userId = u.id;
        o.kind = kind;
        o.orderType = orderType;
        o.price = price;
        store.orders.put(o.id, o);
        return o;
    }

    private Store.Order order(Store.User u, String id, String kind) {
        Store.Order o = id == null ? null : store.orders.get(id);
        if (o == null || !o.userId.equals(u.id) || !o.kind.equals(kind)) throw bad("订单不存在");
        return o;
    }

    /** 微信预支付参数；sign = MD5(按键名排序的参数 + key)，大写 */
    private Map<String, Object> prepay(Store.Order o) {
        if (o.applied) throw bad("订单已支付");
        String prepayid = "wx" + hex(14), noncestr = hex(16), timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The signed string leaves out appid, which WeChat Pay's app-payment signature includes.
        // payKey is a random value made anew for each server rather than a merchant's API key, and
        // PARTNER_ID is fixed, so only the parameter layout and the MD5 form follow WeChat's.
        String sign = md5("noncestr=" + noncestr + "&package=Sign=WXPay&partnerid=" + PARTNER_ID + "&prepayid=" + prepayid
                + "&timestamp=" + timestamp + "&key=" + payKey);
        return m("partnerid", PARTNER_ID, "prepayid", prepayid, "noncestr", noncestr, "timestamp", timestamp, "sign", sign);
    }

    private Map<String, Object> queryPaid(Store.Order o) {
        if (!o.applied) {
            if (!payments.isPaid(o.id)) throw new Fail(10002, "订单未支付");
            store.applyPaid(o);
        }
        return m();
    }

    private Store.Article article(Store.User u, String id) {
        Store.Article a = id == null ? null : store.articles.get(id);
        if (a == null || !a.userId.equals(u.id)) throw bad("文章不存在");
        return a;
    }

    private Store.Read read(Store.User u, String id) {
        Store.Read r = id == null ? null : store.reads.get(id);
        if (r == null) throw bad("阅读记录不存在");
        article(u, r.articleId);
        return r;
    }

    private Store.Material material(Map<String, String> q) {
        String id = q.get("materialid");
        Store.Material mat = id == null ? null : store.materials.get(id);
        if (mat == null) throw bad("素材不存在");
        return mat;
    }

    private Store.MaterialType type(String id) {
        for (Store.MaterialType t : store.materialTypes) if (t.id.equals(id)) return t;
        return null;
    }

    private List<Store.Block> blocks(String json) {
        Store.Block[] arr;
        try {
            arr = json == null ? null : gson.fromJson(json, Store.Block[].class);
        } catch (JsonSyntaxException e) {
            arr = null;
        }
        if (arr == null) throw bad("内容格式错误");
        for (Store.Block b : arr) {
            if (b == null || (b.contentType != null && !b.contentType.matches("[1-4]"))) throw bad("内容格式错误");
        }
        return new ArrayList<>(Arrays.asList(arr));
    }

    /** multipart 的 "importFile" 部分：保存字节，返回取回它的地址 */
    private String upload(HttpExchange ex, byte[] body) {
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int bi = ct.indexOf("boundary=");
        if (bi < 0) throw bad("请上传文件");
        String boundary = "--" + ct.substring(bi + 9).split(";")[0].replace("\"", "").trim();
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (int p = s.indexOf(boundary), next; p >= 0; p = next) {
            next = s.indexOf(boundary, p + boundary.length());
            if (next < 0) break;
            String part = s.substring(p + boundary.length(), next);
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || !part.substring(0, h).contains("name=\"importFile\"")) continue;
            byte[] bytes = part.substring(h + 4, Math.max(h + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            if (bytes.length == 0) throw bad("文件为空");
            String head = part.substring(0, h);
            int f = head.indexOf("filename=\"");
            String name = f < 0 ? "" : head.substring(f + 10, head.indexOf('"', f + 10));
            String ext = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.'));
            if (!ext.matches("\\.[A-Za-z0-9]{1,5}")) ext = "";
            Store.Upload up = new Store.Upload();
            up.name = name;
            up.bytes = bytes;
            String id = store.newId();
            store.uploads.put(id, up);
            return pages.root + "file/" + id + ext;
        }
        throw bad("请上传文件");
    }

    // ---- 小工具 ----

    static Fail bad(String msg) {
        return new Fail(10001, msg);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static String phone(Map<String, String> q, String key) {
        String v = q.get(key);
        if (v == null || !v.matches("\\d{11}")) throw bad("请输入正确的11位手机号");
        return v;
    }

    private static String text(Map<String, String> q, String key, String msg) {
        String v = q.get(key);
        if (v == null || v.trim().isEmpty()) throw bad(msg);
        return v.trim();
    }

    private static int number(Map<String, String> q, String key, String msg) {
        try {
            return Integer.parseInt(String.valueOf(q.get(key)).trim());
        } catch (NumberFormatException e) {
            throw bad(msg);
        }
    }

    /** page 从 1 开始，pageNo 是每页条数 */
    private static List<Object> page(List<Object> rows, Map<String, String> q) {
        int page = number(q, "page", "分页参数错误"), size = number(q, "pageNo", "分页参数错误");
        if (page < 1 || size < 1) throw bad("分页参数错误");
        long from = (long) (page - 1) * size;
        if (from >= rows.size()) return new ArrayList<>();
        return rows.subList((int) from, (int) Math.min(rows.size(), from + size));
    }

    private static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    private static double round2(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02X", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            try {
                if (eq > 0) q.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                // 编码不对的参数当作没有
            }
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
