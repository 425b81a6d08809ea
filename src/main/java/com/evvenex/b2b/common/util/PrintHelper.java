/*
 * Builds and prints shop receipts through the static PrintActivity.printerHelper, which must be
 * set before any print call. Size and bold switches send fixed byte sequences parsed by
 * hexToBytes, and printStoreHeader wraps the title in one. buildReceiptText turns an order head,
 * its product lines and a totals record into one string, using TextFormatter for prices,
 * centering, wrapping and the item table.
 */
package com.evvenex.b2b.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.evvenex.b2b.res.R;
import com.evvenex.b2b.ui.activity.PrintActivity;
import com.evvenex.b2b.model.Product;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class PrintHelper {

    /**
     * Scales both sides by 1.5 with filtering into a new bitmap, e.g. 200×100 becomes 300×150.
     */
    public static Bitmap enlargeBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale((float) 1.5, (float) 1.5); //长和宽放大缩小的比例
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Scales by 0.6, e.g. 200×100 becomes 120×60.
     */
    public static Bitmap shrinkBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale((float) 0.6, (float) 0.6); //长和宽放大缩小的比例
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Each of these four setters parses a fixed three-byte sequence and sends it as a raw printer
     * command rather than as text.
     */
    public static void setDoubleSize() {
        byte[] sDoubleSize = PrintHelper.hexToBytes("1D 21 11");
        PrintActivity.printerHelper.sendCommand(sDoubleSize);
    }

    public static void setNormalSize() {
        byte[] sNormalSize = PrintHelper.hexToBytes("1D 21 00");
        PrintActivity.printerHelper.sendCommand(sNormalSize);
    }

    public static void setBoldOn() {
        byte[] sBoldOn = PrintHelper.hexToBytes("1B 45 01");
        PrintActivity.printerHelper.sendCommand(sBoldOn);
    }

    public static void setBoldOff() {
        byte[] sBoldOff = PrintHelper.hexToBytes("1B 45 00");
        PrintActivity.printerHelper.sendCommand(sBoldOff);
    }

    /**
     * Tokens are split on single spaces and lowercased; "a5" gives (10 << 4) | 5 = 165, stored as
     * byte -91. Characters past the second are ignored, and a one-character or empty token (from a
     * double space) throws ArrayIndexOutOfBoundsException.
     */
    public static byte[] hexToBytes(String hexStr) {
        String[] chars = hexStr.toLowerCase().split(" ");
        byte[] bytes = new byte[chars.length];
        for (int i = 0; i < chars.length; i++) {
            char[] chs = chars[i].toCharArray();
            bytes[i] = (byte) ((hexCharToNibble(chs[0]) << 4) | hexCharToNibble(chs[1]));
        }
        return bytes;
    }

    /**
     * A non-hex or uppercase character gives -1, so hexToBytes lowercases first.
     */
    public static byte hexCharToNibble(char c) {
        return (byte) "0123456789abcdef".indexOf(c);
    }

    /**
     * Nothing is printed when the drawable cannot be decoded and decodeResource returns null.
     */
    public static void printQrCode(Context context) {
        Bitmap map = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_qr_code);
        if (map != null) {
            map = shrinkBitmap(map);
            PrintActivity.printerHelper.printImage(map);
        }
    }

    public static void printText(String printText) {
        if (printText != null) {
            PrintActivity.printerHelper.printText(printText);
        }
    }

    /**
     * Order matters: the size is switched before the title is sent and restored afterwards, so
     * later text goes out after the normal-size command.
     */
    public static void printStoreHeader() {
        PrintHelper.setDoubleSize();
        PrintHelper.printText(PrintHelper.buildStoreTitle());

        PrintHelper.setNormalSize();
    }

    public static String buildStoreTitle() {
        StringBuffer sb = new StringBuffer();
        sb.append("    鲜    店\n");
        return sb.toString();
    }

    /**
     * Builds the receipt body. Each item is packed as "name$price x qty$amount" for
     * TextFormatter.formatReceiptTable to split; quantities must parse as integers for the count and as
     * doubles for the amount.
     */
    public static String buildReceiptText(Product head, List<Product> items, Product tails) {
        StringBuffer sb = new StringBuffer();

        // Non-positive discounts become 0.00, which both hides their optional lines below and
        // keeps the formatted text non-negative.
        Double reductAmount = tails.getReductionAmount() > 0 ? (double) tails.getReductionAmount() : 0.00;
        Double redPacketAmount = tails.getRedPacketAmount() > 0 ? (double) tails.getRedPacketAmount() : 0.00;
        Double quotationAmount = tails.getPresaleDiscount() > 0 ? (double) tails.getPresaleDiscount() : 0.00;
        // The total falls back to the literal "0.00" when not positive; the paid amount below has
        // no such fallback and is printed as returned.
        String totalAmount = tails.getTotalAmount() > 0 ? tails.getTotalAmount() + "" : "0.00";
        String gifts = tails.getGifts();

        String total = "￥" + TextFormatter.formatPrice(totalAmount);
        String reductAm = "-￥" + TextFormatter.formatPrice(reductAmount.toString());
        String redPacket = "-￥" + TextFormatter.formatPrice(redPacketAmount.toString());
        String realAmount = "￥" + TextFormatter.formatPrice(tails.getPaidAmount() + "");


        // Only deliveryType 1 selects store pickup and only payType 2 online payment; every other
        // value falls to the other label.
        String sendWay = head.getDeliveryType() == 1 ? "到店自提" : "配送上门";
        String payWay = head.getPayType() == 2 ? "在线支付" : "货到付款";
        String s = head.getDeliveryAddress();

        sb.append(TextFormatter.centerText("鲜店名称：" + head.getStoreName() + "\n"));
        sb.append("******************************\n");
        sb.append("定单号：" + head.getOrderNo() + "\n");
        sb.append("店主姓名：" + head.getOwnerName() + "\n");
        sb.append("店主手机：" + head.getOwnerPhone() + "\n");
        sb.append("******************************\n");
        // The table helper takes a map of string lists; all items go into a single list under the
        // empty key.
        LinkedHashMap<String, LinkedList<String>> map = new LinkedHashMap<>();
        LinkedList<String> its = new LinkedList<>();
        int productCnt = 0;
        int cnt = 1;
        for (Product p : items) {
            // For price "3.5" and quantity "2" the entry is "1. name$3.5x2$7.0"; the amount is a
            // raw double, so it can show fractions like 0.30000000000000004.
            String seqNo = cnt++ + ". " + p.getProductName();
            String qty = p.getQuantity();
            String quotation = p.getDisplayPrice() + "x" + qty;
            String amt = Double.valueOf(p.getDisplayPrice()) * Double.valueOf(qty) + "";
            String it = seqNo + "$" + quotation + "$" + amt;
            productCnt += Integer.valueOf(qty);
            its.add(it);
        }
        map.put("", its);
        sb.append(TextFormatter.formatReceiptTable(map));
        sb.append("\n");
        sb.append("发货数量：").append(productCnt).append("\n");
        sb.append("配送方式：").append(sendWay).append("\n");
        sb.append("配送地址: " + TextFormatter.wrapText(s));
        sb.append("配送时间：" + head.getServiceTime() + "\n");
        sb.append("支付方式：").append(payWay).append("\n");
        sb.append("总付金额：").append(total).append("\n");
        // Reduction, gifts, red packet and presale lines appear only when present; the total and
        // paid lines always print.
        if (reductAmount > 0) {
            sb.append("满减：").append(reductAm).append("\n");
        }
        if (!gifts.isEmpty()) {
            sb.append("赠品：").append(TextFormatter.wrapLongText(gifts)).append("\n");
        }
        if (redPacketAmount > 0) {
            sb.append("红包：").append(redPacket).append("\n");
        }
        if (quotationAmount > 0) {
            sb.append("预售折扣：").append("-￥" + TextFormatter.formatPrice(quotationAmount.toString())).append("\n");
        }
        sb.append("实付金额：").append(realAmount).append("\n");

        sb.append("订单备注：").append(TextFormatter.wrapLongText(head.getRemark())).append("\n");
        sb.append("******************************\n");

        sb.append("非常感谢您光临本店！\n客服电话：4001234567\n打印日期：" + com.evvenex.b2b.common.util.DateUtils.currentDateTime() + "\n\n\n");
        return sb.toString();
    }
}
