/*
 * The backend replacement's pages (see Backend.java): the two statistics pages, computed from the
 * decisions in its state, and the requisitions' images, drawn on the fly as JPEGs.
 */
package backend;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

class Pages {

    /** detailunderstat2: each decision with the minutes it took; ymunderstat2: the decisions per month. */
    static byte[] statistics(Underwriting state, String path, String account) {
        List<JsonObject> rows = state.decidedBy(account);
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>");
        if (path.endsWith("/detailunderstat2")) {
            html.append("核保时效</title></head><body><h3>核保时效 ").append(escape(account)).append("</h3><table border=\"1\">")
                    .append("<tr><th>单号</th><th>车主</th><th>车牌</th><th>结论</th><th>申请时间</th><th>处理时间</th><th>用时(分钟)</th></tr>");
            for (JsonObject r : rows) {
                html.append("<tr><td>").append(escape(Underwriting.str(r, "orderId")))
                        .append("</td><td>").append(escape(Underwriting.str(r, "cownerNme")))
                        .append("</td><td>").append(escape(Underwriting.str(r, "cplateNo")))
                        .append("</td><td>").append("A".equals(Underwriting.str(r, "cundrMrk")) ? "通过" : "退回")
                        .append("</td><td>").append(Underwriting.str(r, "tappTm"))
                        .append("</td><td>").append(Underwriting.str(r, "actionTm"))
                        .append("</td><td>").append(minutes(r)).append("</td></tr>");
            }
        } else if (path.endsWith("/ymunderstat2")) {
            html.append("时效统计</title></head><body><h3>时效统计 ").append(escape(account)).append("</h3><table border=\"1\">")
                    .append("<tr><th>月份</th><th>核保件数</th><th>通过</th><th>退回</th><th>平均用时(分钟)</th></tr>");
            Map<String, long[]> months = new TreeMap<>();
            for (JsonObject r : rows) {
                long[] m = months.computeIfAbsent(Underwriting.str(r, "actionTm").substring(0, 7), k -> new long[3]);
                m["A".equals(Underwriting.str(r, "cundrMrk")) ? 0 : 1]++;
                m[2] += minutes(r);
            }
            for (Map.Entry<String, long[]> e : months.entrySet()) {
                long[] m = e.getValue();
                html.append("<tr><td>").append(e.getKey()).append("</td><td>").append(m[0] + m[1])
                        .append("</td><td>").append(m[0]).append("</td><td>").append(m[1])
                        .append("</td><td>").append(m[2] / (m[0] + m[1])).append("</td></tr>");
            }
        } else {
            html.append("无此报表</title></head><body><p>无此报表");
        }
        return html.append("</table></body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static long minutes(JsonObject r) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return (f.parse(Underwriting.str(r, "actionTm")).getTime() - f.parse(Underwriting.str(r, "tappTm")).getTime()) / 60000;
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A JPEG for the image cimgId: a thumbnail or the full size, its colour taken from the id. */
    static byte[] image(boolean thumbnail, String cimgId) throws IOException {
        String id = cimgId == null ? "" : cimgId;
        int width = thumbnail ? 160 : 800;
        BufferedImage image = new BufferedImage(width, width * 3 / 4, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((id.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, width / 10));
        g.drawString(id, width / 10, image.getHeight() / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}
