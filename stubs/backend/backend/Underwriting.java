/*
 * The backend replacement's state and commands (see Backend.java): employees, requisitions and
 * monitoring reports in memory, loaded from the seed file. Each command reads the request the
 * app sends and answers from, and changes, this state.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Underwriting {
    /** A request the backend cannot take: answered {"result":false,"error":message}. */
    static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    /** Fields the backend keeps on a requisition that are not part of the app's model. */
    private static final String[] SERVER_FIELDS = {"assignee", "decidedBy", "dptCde_New", "levelCde_New"};

    private final Map<String, JsonObject> employees = new LinkedHashMap<>();
    private final List<JsonObject> requisitions = new ArrayList<>();
    private final JsonObject version;
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<String> sms = new ArrayList<>();
    private boolean monitoring = true;

    Underwriting(String seedFile) throws Exception {
        JsonObject seed = JsonParser.parseString(dated(new String(Files.readAllBytes(Paths.get(seedFile)), "UTF-8")))
                .getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("employees")) {
            employees.put(str(e.getAsJsonObject(), "account"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("requisitions")) {
            requisitions.add(e.getAsJsonObject());
        }
        version = seed.getAsJsonObject("version");
    }

    /** Seed dates are written relative to the day the backend starts: {today}, {today-3}. */
    static String dated(String text) {
        Matcher m = Pattern.compile("\\{today([+-]\\d+)?\\}").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, m.group(1) == null ? 0 : Integer.parseInt(m.group(1)));
            m.appendReplacement(sb, new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
        }
        return m.appendTail(sb).toString();
    }

    synchronized JsonObject handle(String service, JsonObject envelope, JsonObject req) {
        String cmd = str(req, "cmd");
        switch (service + "/" + cmd) {
            case "user/CheckAccount": return checkAccount(req);
            case "user/Login": return login(envelope, req);
            case "user/ForgetPasswd": return forgetPasswd(req);
            case "user/ModifyPasswd": return modifyPasswd(req);
            case "user/OnOffWork": return onOffWork(req);
            case "user/Logout": return logout(req);
            case "underwriting/ListRequisition": return listRequisition(req);
            case "underwriting/RequisitionDetail": return requisitionDetail(req);
            case "underwriting/MyRequisitionList": return myRequisitionList(req);
            case "underwriting/RelieveReceive": return relieveReceive(req);
            case "underwriting/UnderwritingHandle": return underwritingHandle(req);
            case "underwriting/HistoryRequisitionList": return historyRequisitionList(req);
            case "underwriting/GetVersion": return getVersion();
            default:
                if (service.equals("mdr") && cmd.startsWith("Report")) {
                    return report(envelope, req);
                }
                throw new Refused("未知的请求: " + cmd);
        }
    }

    // ---- /UnderwritingApp/user

    private JsonObject checkAccount(JsonObject req) {
        JsonObject emp = employees.get(str(req, "account"));
        if (emp == null) {
            return status("0", "工号不存在，请重新输入！");
        }
        JsonObject employee = new JsonObject();
        for (String key : new String[] {"name", "mobile", "empDptVOList", "undrLvlVOList"}) {
            employee.add(key, emp.get(key));
        }
        JsonObject reply = status("1", "工号验证成功");
        reply.add("employee", employee);
        return reply;
    }

    private JsonObject login(JsonObject envelope, JsonObject req) {
        JsonObject emp = employees.get(str(req, "account"));
        if (emp == null) {
            return status("0", "工号不存在，请重新输入！");
        }
        if (!str(emp, "password").equalsIgnoreCase(str(req, "password"))) {
            return status("0", "密码错误，请重新输入！");
        }
        String udid = str(envelope, "udid");
        String session = str(emp, "session");
        JsonObject reply = status("1", "登录成功");
        reply.addProperty("sessionStatus", !session.isEmpty() && !session.equals(udid) ? "-1" : "1");
        emp.addProperty("session", udid);
        return reply;
    }

    private JsonObject forgetPasswd(JsonObject req) {
        JsonObject emp = employees.get(str(req, "account"));
        if (emp == null || !str(emp, "mobile").equals(str(req, "phoneNum"))) {
            return status("0", "工号与手机号不匹配！");
        }
        String password = String.format("%06d", new SecureRandom().nextInt(1000000));
        emp.addProperty("password", md5(password));
        String message = "SMS to " + str(emp, "mobile") + ": 您的新密码是 " + password;
        sms.add(message);
        System.out.println(message);
        return status("1", "新密码已发送到您的手机");
    }

    private JsonObject modifyPasswd(JsonObject req) {
        JsonObject emp = employees.get(str(req, "account"));
        if (emp == null || !str(emp, "password").equalsIgnoreCase(str(req, "oldPasswd"))) {
            return status("0", "原密码错误！");
        }
        emp.addProperty("password", str(req, "newPasswd"));
        return status("1", "修改密码成功");
    }

    private JsonObject onOffWork(JsonObject req) {
        JsonObject emp = employees.get(str(req, "account"));
        String mark = str(req, "cundrMrk");
        if (emp == null || !(mark.equals("6") || mark.equals("7"))) {
            return status("0", "上下班状态提交失败！");
        }
        String department = str(req, "subCdptCde");
        boolean own = department.isEmpty();
        for (JsonElement d : emp.getAsJsonArray("empDptVOList")) {
            own |= department.equals(str(d.getAsJsonObject(), "dptCde"));
        }
        if (!own) {
            return status("0", "您不属于该机构，无法切换上下班状态！");
        }
        emp.addProperty("onDuty", mark.equals("6"));
        emp.addProperty("dutyDepartment", str(req, "subCdptCde"));
        return status("1", mark.equals("6") ? "上班成功" : "下班成功");
    }

    private JsonObject logout(JsonObject req) {
        JsonObject emp = employees.get(str(req, "account"));
        if (emp == null) {
            return status("0", "工号不存在！");
        }
        emp.remove("session");
        return status("1", "退出成功");
    }

    // ---- /UnderwritingApp/underwriting

    private JsonObject listRequisition(JsonObject req) {
        String start = start(str(req, "startDate"));
        String end = end(str(req, "endDate"));
        String level = str(req, "levelCde");
        String levelNew = str(req, "levelCde_New");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : requisitions) {
            if (str(r, "assignee").isEmpty() && !decided(r) && inDepartment(r, req)
                    && (level.isEmpty() ? levelNew.isEmpty() || levelNew.equals(str(r, "levelCde_New")) : level.equals(str(r, "undrLevel")))
                    && within(str(r, "tappTm"), start, end)) {
                rows.add(r);
            }
        }
        rows.sort(Comparator.comparing(r -> str(r, "tappTm")));
        return list(rows);
    }

    private boolean inDepartment(JsonObject r, JsonObject req) {
        String dpt = str(req, "subCdptCde");
        String dptNew = str(req, "dptCde_New");
        return !dpt.isEmpty() && (dpt.equals(str(r, "subCdptCde")) || dpt.equals(str(r, "dptCde_New")))
                || !dptNew.isEmpty() && dptNew.equals(str(r, "dptCde_New"));
    }

    private JsonObject requisitionDetail(JsonObject req) {
        String account = str(req, "account");
        JsonObject r = find(req);
        if (r == null) {
            return status("0", "未找到该申请单！");
        }
        if (str(r, "assignee").isEmpty() && !decided(r)) {
            r.addProperty("assignee", account);
        } else if (!account.equals(str(r, "assignee")) && !account.equals(str(r, "decidedBy"))) {
            return status("0", "该单已被他人领取！");
        }
        JsonObject reply = status("1", "成功");
        reply.add("requisition", view(r, true));
        return reply;
    }

    private JsonObject myRequisitionList(JsonObject req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : requisitions) {
            if (str(req, "account").equals(str(r, "assignee")) && !decided(r)) {
                rows.add(r);
            }
        }
        rows.sort(Comparator.comparing(r -> str(r, "tappTm")));
        return list(rows);
    }

    private JsonObject relieveReceive(JsonObject req) {
        String account = str(req, "account");
        JsonObject r = find(req);
        if (r == null || !account.equals(str(r, "assignee")) || decided(r)) {
            return status("0", "只能解除自己暂存的单！");
        }
        r.remove("assignee");
        r.addProperty("cundrOpn", str(req, "cundrOpn"));
        opinion(r, account, "R", str(req, "cundrOpn"));
        return status("1", "解除成功");
    }

    private JsonObject underwritingHandle(JsonObject req) {
        String account = str(req, "account");
        String mark = str(req, "cundrMrk");
        JsonObject r = find(req);
        if (r == null || !account.equals(str(r, "assignee")) || decided(r)) {
            return status("0", "该单不在您的暂存中！");
        }
        if (!(mark.equals("A") || mark.equals("B") || mark.equals("C")) || str(req, "cundrOpn").isEmpty()) {
            return status("0", "请填写核保意见！");
        }
        boolean approved = mark.equals("A");
        boolean newService = "newWebService".equals(str(r, "requisitionFlag"));
        r.addProperty("status", newService ? (approved ? "4" : "2") : (approved ? "3" : "6"));
        r.addProperty("cundrMrk", mark);
        r.addProperty("cundrOpn", str(req, "cundrOpn"));
        r.addProperty("actionTm", now());
        r.addProperty("decidedBy", account);
        opinion(r, account, mark, str(req, "cundrOpn"));
        JsonObject reply = status("1", "核保成功");
        reply.add("requisition", view(r, true));
        return reply;
    }

    private JsonObject historyRequisitionList(JsonObject req) {
        String start = start(str(req, "startDate"));
        String end = end(str(req, "endDate"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : requisitions) {
            if (str(req, "account").equals(str(r, "decidedBy")) && within(str(r, "actionTm"), start, end)
                    && str(r, "cownerNme").contains(str(req, "cownerNme"))
                    && str(r, "cplateNo").contains(str(req, "cplateNo"))) {
                rows.add(r);
            }
        }
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, "actionTm")).reversed());
        int size = req.has("size") ? req.get("size").getAsInt() : 10;
        int index = req.has("index") ? req.get("index").getAsInt() : 1;
        int from = Math.min(rows.size(), Math.max(0, (index - 1) * size));
        return list(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private JsonObject getVersion() {
        JsonObject reply = status("1", "成功");
        reply.add("versionNo", version.get("versionNo"));
        reply.add("downloadUrl", version.get("downloadUrl"));
        return reply;
    }

    // ---- /mamApp/mdr

    private JsonObject report(JsonObject envelope, JsonObject req) {
        if (!monitoring) {
            throw new Refused("监控服务已停用");
        }
        JsonObject record = req.deepCopy();
        JsonObject sender = envelope.deepCopy();
        sender.remove("payload");
        record.add("envelope", sender);
        reports.add(record);
        return status("1", "成功");
    }

    // ---- what tests and pages read or set

    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    public synchronized List<String> sms() {
        return new ArrayList<>(sms);
    }

    public synchronized void setMonitoring(boolean on) {
        monitoring = on;
    }

    public synchronized JsonObject employee(String account) {
        return employees.get(account);
    }

    public synchronized JsonObject requisition(String orderId) {
        for (JsonObject r : requisitions) {
            if (orderId.equals(str(r, "orderId"))) {
                return r;
            }
        }
        return null;
    }

    synchronized List<JsonObject> decidedBy(String account) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : requisitions) {
            if (account != null && account.equals(str(r, "decidedBy"))) {
                rows.add(r);
            }
        }
        return rows;
    }

    // ---- helpers

    private JsonObject find(JsonObject req) {
        String orderId = str(req, "orderId");
        if (orderId.isEmpty() && req.has("requisition")) {
            orderId = str(req.getAsJsonObject("requisition"), "orderId");
        }
        return requisition(orderId);
    }

    private static boolean decided(JsonObject r) {
        return !str(r, "decidedBy").isEmpty();
    }

    private void opinion(JsonObject r, String account, String mark, String text) {
        JsonObject detail = r.getAsJsonObject("requisitionDetail");
        if (detail == null) {
            return;
        }
        if (!detail.has("undrOpnsList")) {
            detail.add("undrOpnsList", new JsonArray());
        }
        JsonObject opn = new JsonObject();
        opn.addProperty("cundrCnm", str(employees.get(account), "name"));
        opn.addProperty("cundrMrk", mark);
        opn.addProperty("cundrOpn", text);
        opn.addProperty("tundrTm", now());
        detail.getAsJsonArray("undrOpnsList").add(opn);
    }

    /** The requisition as the app sees it: without the backend's own fields, with or without its detail. */
    private static JsonObject view(JsonObject r, boolean withDetail) {
        JsonObject copy = r.deepCopy();
        for (String key : SERVER_FIELDS) {
            copy.remove(key);
        }
        if (!withDetail) {
            copy.remove("requisitionDetail");
        }
        return copy;
    }

    private static JsonObject list(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) {
            list.add(view(r, false));
        }
        JsonObject reply = status("1", "成功");
        reply.add("requisitionList", list);
        return reply;
    }

    private static JsonObject status(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("resultStatus", status);
        o.addProperty("resultMsg", message);
        return o;
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static final Pattern DATE = Pattern.compile("^(\\d{4})-(\\d{1,2})-(\\d{1,2})( \\d{2}:\\d{2}:\\d{2})?");

    /**
     * A range end read by its leading yyyy-M-d[ HH:mm:ss] (what follows is ignored: the app may send
     * the time twice); the time defaults to the day's start or end.
     */
    private static String start(String text) {
        return bound(text, " 00:00:00", "0000-00-00 00:00:00");
    }

    private static String end(String text) {
        return bound(text, " 23:59:59", "9999-99-99 99:99:99");
    }

    private static String bound(String text, String time, String open) {
        Matcher m = DATE.matcher(text.trim());
        return m.find() ? String.format("%s-%02d-%02d", m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)))
                + (m.group(4) == null ? time : m.group(4)) : open;
    }

    private static boolean within(String when, String start, String end) {
        return !when.isEmpty() && when.compareTo(start) >= 0 && when.compareTo(end) <= 0;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
