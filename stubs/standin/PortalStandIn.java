package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stands in for the portal's HTTP API (every ApiService path the app calls, under /Web/api/: POST,
 * JSON bodies, BasePojo answers) and its file server (/Web/Files/...), with the state of
 * portal-data.json, which the calls read and change.
 */
public class PortalStandIn extends Dispatcher {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private JsonObject state;
    HubStandIn hub;

    PortalStandIn() throws Exception {
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    synchronized void reset(JsonObject data) {
        state = data;
        codes.clear();
    }

    /** The last code "sent by SMS" to that phone, or null. */
    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    public JsonObject state() {
        return state;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort();
    }

    private static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if (path.startsWith("/Web/Files/")) return file(path.substring(5), request.getHeaders().values("Cookie"));
        if (!path.startsWith("/Web/api/") || !"POST".equals(request.getMethod())) return new MockResponse().setResponseCode(404);
        String body = request.getBody().readUtf8();
        JsonObject in = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        MockResponse response = new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8");
        JsonObject out = new JsonObject();
        try {
            out.add("resultObject", answer(path.substring(9).toLowerCase(Locale.ROOT), in, request, response));
            out.addProperty("isSuccess", true);
            out.addProperty("statusCode", 200);
            out.add("statusMessage", JsonNull.INSTANCE);
        } catch (Refused r) {
            out.add("resultObject", JsonNull.INSTANCE);
            out.addProperty("isSuccess", false);
            out.addProperty("statusCode", r.code);
            out.addProperty("statusMessage", r.getMessage());
        }
        return response.setBody(out.toString());
    }

    private JsonElement answer(String op, JsonObject in, RecordedRequest rq, MockResponse response) {
        switch (op) {
            case "users/loginnewversion": {
                String phone = str(in, "PhoneNumber");
                if (byKey("phoneNumber", phone) == null) throw new Refused(400, "این شماره در سامانه ثبت نشده است");
                String code = String.format(Locale.US, "%05d", random.nextInt(100000));
                codes.put(phone, code);
                System.out.println("[SMS gateway] to " + phone + ": کد ورود شما به آموزشیار " + code);
                JsonObject login = new JsonObject();
                login.add("code", JsonNull.INSTANCE);
                return login;
            }
            case "users/submitregistrationcodenewversion": {
                String phone = str(in, "PhoneNumber");
                JsonObject user = byKey("phoneNumber", phone);
                if (user == null || !str(in, "Code").equals(codes.get(phone))) throw new Refused(400, "کد وارد شده صحیح نیست");
                // A case not yet linked to the phone waits under its student number until the student names it.
                String number = str(in, "StudentNumber");
                JsonObject waiting = null;
                for (JsonElement c : user.has("waitingCases") ? arr(user, "waitingCases") : new JsonArray())
                    if (c.getAsJsonObject().get("studentNumber").getAsString().equals(number)) waiting = c.getAsJsonObject();
                if (waiting != null) {
                    arr(user, "waitingCases").remove(waiting);
                    arr(user, "cases").add(waiting);
                } else if (!number.isEmpty() && caseOf(user, number) == null) throw new Refused(400, "شماره دانشجویی یافت نشد");
                // With no case yet, the code stays for the submit that names the student number.
                if (arr(user, "cases").size() > 0) codes.remove(phone);
                String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
                user.addProperty("token", token);
                response.addHeader("Set-Cookie", "PortalSession=" + token + "; path=/; HttpOnly");
                return userInfo(user);
            }
            case "users/getlastversion":
                return state.get("lastVersion");
            case "common/gethubaddress": {
                JsonObject address = new JsonObject();
                address.addProperty("serverAddress", hub.address());
                return address;
            }
            case "users/getbranchinformation":
                return state.get("universities");
            case "common/failedhubconnection":
                arr(state, "hubErrors").add(in);
                return tree(true);
        }
        JsonObject user = user(rq), kase = caseOf(user, rq.getHeader("StudentNumber"));
        if (kase == null) kase = caseOf(user, "");
        if (kase == null && op.matches("users/(gettermcodes|getaveragesummery|getreportcart|gettranscript|getcourseinfo|getfinancial|getloaninfo)"))
            throw new Refused(404, "پرونده ای برای شما ثبت نشده است");
        JsonArray list = new JsonArray();
        switch (op) {
            case "users/loginbyuseridandtokennewversion":
                return userInfo(user);
            case "users/getsummerynewversion": {
                JsonObject summery = copy(user, new JsonObject(), "name", "family", "fatherName", "nationalCode", "birthDate", "idNo");
                summery.add("userSummery", summaries(user));
                return summery;
            }
            case "users/gettermcodes":
            case "users/getaveragesummery":
            case "users/getreportcart":
                for (JsonElement t : arr(kase, "terms")) {
                    JsonObject row = copy(t.getAsJsonObject(), new JsonObject(), "termCode");
                    if (op.endsWith("reportcart")) row.add("data", t);
                    if (op.endsWith("averagesummery")) copy(t.getAsJsonObject(), row, "termGPA", "termTotalGPA", "totalAverage");
                    list.add(row);
                }
                return list;
            case "users/gettranscript":
                return find(arr(kase, "terms"), "termCode", in.get("TermCode"), "ترم یافت نشد");
            case "users/getcourseinfo": {
                String term = str(in, "TermCode").isEmpty() ? kase.get("currentTerm").getAsString() : str(in, "TermCode");
                for (JsonElement c : arr(kase, "courses"))
                    if (term.equals(c.getAsJsonObject().get("termCode").getAsString())) list.add(c);
                return list;
            }
            case "users/getfinancial":
                return kase.get("financial");
            case "users/getloaninfo":
                return kase.get("loans");
            case "documents/getnews":
            case "documents/getlearns":
                for (JsonElement d : arr(state, "documents"))
                    if (op.endsWith("news") == "news".equals(d.getAsJsonObject().get("kind").getAsString())) list.add(document(user, d.getAsJsonObject()));
                return page(list, in);
            case "documents/getdocumentbyid": {
                JsonObject doc = find(arr(state, "documents"), "id", in.get("DocumentId"), "سند یافت نشد");
                mark(user, "seenDocuments", doc.get("id"), true);
                doc.addProperty("totalViews", doc.get("totalViews").getAsInt() + 1);
                return document(user, doc);
            }
            case "documents/likedocument": {
                JsonObject doc = find(arr(state, "documents"), "id", in.get("DocumentId"), "سند یافت نشد");
                boolean like = in.has("IsLike") && in.get("IsLike").getAsBoolean();
                if (mark(user, "likedDocuments", doc.get("id"), like)) doc.addProperty("likesCount", doc.get("likesCount").getAsInt() + (like ? 1 : -1));
                return tree(true);
            }
            case "common/getsystemnotification":
            case "common/getsystemnotificationarchive":
                for (JsonElement n : arr(state, "systemNotifications")) {
                    JsonObject row = n.getAsJsonObject().deepCopy();
                    row.addProperty("isSeen", arr(user, "seenNotifications").contains(row.get("id")));
                    row.addProperty("isDeliver", arr(user, "deliveredNotifications").contains(row.get("id")));
                    if (row.get("isSeen").getAsBoolean() == op.endsWith("archive")) list.add(row);
                }
                return page(list, in);
            case "common/seensystemnotification":
                mark(user, "seenNotifications", find(arr(state, "systemNotifications"), "id", in.get("SystemNotificationId"), "اعلان یافت نشد").get("id"), true);
                return tree(true);
            case "common/submitcontactus": {
                String text = str(in, "Description").trim();
                if (text.isEmpty() || text.length() > 200) throw new Refused(400, "متن پیام باید بین ۱ تا ۲۰۰ کاراکتر باشد");
                in.add("userId", user.get("userId"));
                arr(state, "contactUs").add(in);
                return tree(true);
            }
            case "wallet/getbalance":
                return copy(user, new JsonObject(), "balance");
            case "feedingautomation/getdietaryplanning": {
                for (JsonElement s : arr(state, "selfs"))
                    if (arr(user, "selfIds").contains(s.getAsJsonObject().get("id"))) list.add(s);
                JsonObject result = new JsonObject();
                result.add("selfs", list);
                result.add("dietaryPlanning", list.size() == 0 ? new JsonArray() : plans(user, list.get(0).getAsJsonObject().get("id")));
                return result;
            }
            case "feedingautomation/getdietaryplanningbyself":
                if (!arr(user, "selfIds").contains(in.get("SelfId"))) throw new Refused(400, "این سلف برای شما تعریف نشده است");
                return plans(user, in.get("SelfId"));
            case "feedingautomation/getothersellsitem":
                return items(arr(plan(in.get("DietaryPlanningId")), "extras"));
            case "feedingautomation/getreservedothersellsitem":
                return items(arr(reserve(user, in), "extras"));
            case "feedingautomation/getreservedfoods":
                for (JsonElement r : arr(user, "reserves")) list.add(row(user, plan(r.getAsJsonObject().get("planId"))));
                return list;
            case "feedingautomation/foodreserve": {
                JsonObject plan = plan(in.get("DietaryPlanningId"));
                if (!arr(user, "selfIds").contains(plan.get("selfId")) || !plan.get("reserveOpen").getAsBoolean() || reserveOf(user, plan) != null)
                    throw new Refused(400, "این غذا قابل رزرو نیست");
                JsonArray extras = in.has("OtherSellItemsId") && in.get("OtherSellItemsId").isJsonArray() ? arr(in, "OtherSellItemsId") : list;
                int price = plan.get("sellPrice").getAsInt(), next = 502;
                for (JsonElement id : extras) {
                    if (!arr(plan, "extras").contains(id)) throw new Refused(400, "این مورد با این غذا فروخته نمی شود");
                    price += find(arr(state, "otherSellItems"), "id", id, "").get("price").getAsInt();
                }
                if (price > user.get("balance").getAsInt()) throw new Refused(400, "موجودی کیف پول کافی نیست");
                for (JsonElement s : arr(state, "students"))
                    for (JsonElement r : arr(s.getAsJsonObject(), "reserves")) next = Math.max(next, r.getAsJsonObject().get("reservedId").getAsInt() + 1);
                JsonObject reserve = new JsonObject();
                reserve.addProperty("reservedId", next);
                reserve.add("planId", plan.get("id"));
                reserve.add("extras", extras);
                reserve.addProperty("paid", price);
                reserve.addProperty("used", false);
                reserve.add("otpCode", JsonNull.INSTANCE);
                arr(user, "reserves").add(reserve);
                user.addProperty("balance", user.get("balance").getAsInt() - price);
                return tree("رزرو با موفقیت انجام شد");
            }
            case "feedingautomation/deletereserve": {
                JsonObject reserve = reserve(user, in);
                if (reserve.get("used").getAsBoolean() || !plan(reserve.get("planId")).get("reserveOpen").getAsBoolean())
                    throw new Refused(400, "مهلت حذف این رزرو تمام شده است");
                arr(user, "reserves").remove(reserve);
                user.addProperty("balance", user.get("balance").getAsInt() + reserve.get("paid").getAsInt());
                return tree(true);
            }
            case "feedingautomation/usejeton": {
                JsonObject reserve = reserve(user, in);
                if (reserve.get("used").getAsBoolean() || !plan(reserve.get("planId")).get("servedToday").getAsBoolean())
                    throw new Refused(400, "امکان استفاده از ژتون این غذا وجود ندارد");
                int otp = 100000 + random.nextInt(900000);
                reserve.addProperty("used", true);
                reserve.addProperty("otpCode", otp);
                return tree(otp);
            }
            case "users/uploaduserimages": {
                byte[] picture;
                try {
                    picture = Base64.getMimeDecoder().decode(str(in, "Picture"));
                } catch (IllegalArgumentException e) {
                    picture = new byte[0];
                }
                if (picture.length == 0) throw new Refused(400, "تصویر ارسال نشده است");
                String extension = str(in, "FileExtention").replace(".", "");
                String name = "Files/Profile/" + user.get("userId") + "-" + state.getAsJsonObject("images").size() + "." + (extension.isEmpty() ? "jpg" : extension);
                state.getAsJsonObject("images").addProperty(name, Base64.getEncoder().encodeToString(picture));
                if (!in.has("IsProfile") || in.get("IsProfile").getAsBoolean()) user.addProperty("imageName", name);
                return tree(url(name));
            }
        }
        throw new Refused(404, "مسیر یافت نشد");
    }

    /** The student of the UserId header, when the UnicKey header is that student's current token. */
    private JsonObject user(RecordedRequest rq) {
        JsonObject user = byKey("userId", rq.getHeader("UserId"));
        if (user == null || user.get("token").isJsonNull() || !user.get("token").getAsString().equals(rq.getHeader("UnicKey")))
            throw new Refused(401, "نشست شما منقضی شده است، دوباره وارد شوید");
        return user;
    }

    JsonObject byKey(String key, String value) {
        for (JsonElement s : arr(state, "students")) {
            JsonElement v = s.getAsJsonObject().get(key);
            if (value != null && !v.isJsonNull() && v.getAsString().equals(value)) return s.getAsJsonObject();
        }
        return null;
    }

    /** The case with that student number; the first one (if any) for none. */
    private static JsonObject caseOf(JsonObject user, String number) {
        for (JsonElement c : arr(user, "cases"))
            if (c.getAsJsonObject().get("studentNumber").getAsString().equals(number)) return c.getAsJsonObject();
        return (number == null || number.isEmpty()) && arr(user, "cases").size() > 0 ? arr(user, "cases").get(0).getAsJsonObject() : null;
    }

    private JsonObject userInfo(JsonObject user) {
        JsonObject info = copy(user, new JsonObject(), "token", "phoneNumber", "name", "family", "gender", "birthDate", "birthDateStr", "rulesConfirmation");
        info.add("id", user.get("userId"));
        info.add("imageName", user.get("imageName").isJsonNull() ? JsonNull.INSTANCE : tree(url(user.get("imageName").getAsString())));
        copy(state.getAsJsonObject("lastVersion"), info, "androidVersion", "isForceUpdate");
        info.add("summery", summaries(user));
        int news = 0, learns = 0, notices = 0;
        for (JsonElement d : arr(state, "documents"))
            if (!arr(user, "seenDocuments").contains(d.getAsJsonObject().get("id")))
                if ("news".equals(d.getAsJsonObject().get("kind").getAsString())) news++; else learns++;
        for (JsonElement n : arr(state, "systemNotifications"))
            if (!arr(user, "seenNotifications").contains(n.getAsJsonObject().get("id"))) notices++;
        info.addProperty("unreadNewsCount", news);
        info.addProperty("unreadLearnsCount", learns);
        info.addProperty("unreadSystemNotification", notices);
        return info;
    }

    private static JsonArray summaries(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement c : arr(user, "cases")) {
            JsonObject row = copy(c.getAsJsonObject(), new JsonObject(), "id", "studentNumber", "entrmCode", "lastState", "fieldName",
                    "branchName", "lvlName", "lvlCode", "fieldCode", "branchCode", "accpt", "rtntp");
            list.add(copy(user, row, "userId"));
        }
        return list;
    }

    private JsonObject document(JsonObject user, JsonObject doc) {
        JsonObject row = doc.deepCopy();
        row.remove("kind");
        row.addProperty("cover", url(doc.get("cover").getAsString()));
        row.addProperty("isLiked", arr(user, "likedDocuments").contains(doc.get("id")));
        row.addProperty("isSeen", arr(user, "seenDocuments").contains(doc.get("id")));
        return row;
    }

    /** Adds (on) or removes an id in one of the user's id lists; true when that changed it. */
    static boolean mark(JsonObject user, String list, JsonElement id, boolean on) {
        JsonArray ids = arr(user, list);
        if (ids.contains(id) == on) return false;
        if (on) ids.add(id); else ids.remove(id);
        return true;
    }

    private JsonArray plans(JsonObject user, JsonElement selfId) {
        JsonArray list = new JsonArray();
        for (JsonElement p : arr(state, "dietaryPlanning"))
            if (p.getAsJsonObject().get("selfId").equals(selfId)) list.add(row(user, p.getAsJsonObject()));
        return list;
    }

    private JsonObject plan(JsonElement id) {
        return find(arr(state, "dietaryPlanning"), "id", id, "برنامه غذایی یافت نشد");
    }

    private static JsonObject reserveOf(JsonObject user, JsonObject plan) {
        for (JsonElement r : arr(user, "reserves"))
            if (r.getAsJsonObject().get("planId").equals(plan.get("id"))) return r.getAsJsonObject();
        return null;
    }

    private static JsonObject reserve(JsonObject user, JsonObject in) {
        return find(arr(user, "reserves"), "reservedId", in.get("ReservedId"), "رزرو یافت نشد");
    }

    /** A plan as this student sees it (the DietaryPlanning keys). */
    private static JsonObject row(JsonObject user, JsonObject plan) {
        JsonObject reserve = reserveOf(user, plan), row = copy(plan, new JsonObject(), "id", "distributionDate", "distributionDateDayName",
                "finishReserveDate", "foodName", "foodDescription", "foodImageAddress", "foodTurn", "sellPrice");
        boolean open = plan.get("reserveOpen").getAsBoolean(), used = reserve != null && reserve.get("used").getAsBoolean();
        row.addProperty("canReserve", reserve == null && open);
        row.addProperty("canDelete", reserve != null && open && !used);
        row.addProperty("canUseToday", reserve != null && !used && plan.get("servedToday").getAsBoolean());
        row.addProperty("isUsedJeton", used);
        row.add("reservedId", reserve == null ? JsonNull.INSTANCE : reserve.get("reservedId"));
        row.add("oTPCode", reserve == null ? JsonNull.INSTANCE : reserve.get("otpCode"));
        row.addProperty("reserveStatusText", used ? "استفاده شده" : reserve != null ? "رزرو شده" : open ? "قابل رزرو" : "پایان مهلت رزرو");
        return row;
    }

    private JsonArray items(JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) list.add(find(arr(state, "otherSellItems"), "id", id, ""));
        return list;
    }

    private static JsonObject find(JsonArray list, String key, JsonElement value, String notFound) {
        for (JsonElement e : list)
            if (value != null && e.getAsJsonObject().get(key).getAsString().equals(value.getAsString())) return e.getAsJsonObject();
        throw new Refused(404, notFound);
    }

    /** Newest (last) first, pages of ten; PageIndex 0 and 1 are both the first page. */
    private static JsonArray page(JsonArray list, JsonObject in) {
        int from = (Math.max(in.has("PageIndex") ? in.get("PageIndex").getAsInt() : 1, 1) - 1) * 10;
        JsonArray page = new JsonArray();
        for (int i = list.size() - 1 - from; i >= 0 && i > list.size() - 11 - from; i--) page.add(list.get(i));
        return page;
    }

    private static String str(JsonObject in, String key) {
        return in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsString() : "";
    }

    private static JsonElement tree(Object value) {
        return new Gson().toJsonTree(value);
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o.getAsJsonArray(key);
    }

    private static JsonObject copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) to.add(key, from.get(key));
        return to;
    }

    private String url(String name) {
        return baseUrl() + "/Web/" + name;
    }

    /** Files need the session cookie that a sign-in set. */
    private MockResponse file(String name, List<String> cookies) {
        boolean session = false;
        for (String header : cookies)
            for (String part : header.split("[;,]"))
                session |= part.trim().startsWith("PortalSession=") && byKey("token", part.trim().substring(14)) != null;
        JsonElement data = state.getAsJsonObject("images").get(name);
        if (!session || data == null) return new MockResponse().setResponseCode(session ? 404 : 401);
        return new MockResponse().setHeader("Content-Type", name.endsWith(".png") ? "image/png" : "image/jpeg")
                .setBody(new Buffer().write(Base64.getDecoder().decode(data.getAsString())));
    }
}
