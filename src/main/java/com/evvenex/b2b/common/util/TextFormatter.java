/*
 * Builds fixed-width text lines for a 32-column printout. Width is measured as GB2312 byte length,
 * so a Chinese character takes two columns and ASCII takes one. The centring, key-value and table
 * formatters all write into one shared static buffer, which they clear on entry, so calls to them
 * must not run at the same time. Table entries containing "$" are split into name, quantity and
 * subtotal fields and need all three; other entries are repeated to draw a rule line. The wrapping
 * helpers and formatPrice use only their own local state.
 */
package com.evvenex.b2b.common.util;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TextFormatter {
	/**
	 * Printable width in single-byte columns, against which the padding is measured.
	 */
	private static final int LINE_WIDTH = 32;
	/**
	 * Field delimiter in table rows; split uses the regex [$] because a bare $ is an end-of-line
	 * anchor.
	 */
	private static final String SEPARATOR = "$";
	/**
	 * Shared output buffer; each formatter clears it first and returns toString(), a separate
	 * String.
	 */
	private static StringBuffer sb = new StringBuffer();

	/**
	 * Pads on the left only, by half the free width: a 6-byte string leaves 26 columns, so 13
	 * spaces go before it. A string wider than 32 gets no padding.
	 */
	public static String centerText(String str) {
		sb.delete(0, sb.length());
		int length = LINE_WIDTH - byteLength(str);
		int start = length / 2;
		for (int i = 0; i < start; i++) {
			sb.append(" ");
		}
		sb.append(str);
		return sb.toString();
	}

	/**
	 * Right-aligns each key so that it ends at column 15, since (32 - 1) / 2 = 15. For example,
	 * the 4-byte key 金额 gets 11 spaces. Entries are joined with no newline between them.
	 */
	public static String formatKeyValues(LinkedHashMap<String, String> map) {
		sb.delete(0, sb.length());
		int length = LINE_WIDTH - byteLength(":");
		int start = length / 2;
		Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, String> entry = iterator.next();
			for (int i = 0; i < start - byteLength(entry.getKey()); i++) {
				sb.append(" ");
			}
			sb.append(entry.getKey() + "：" + entry.getValue());
		}
		return sb.toString();
	}

	// 最大支持两列显示
	public static String formatTwoColumns(LinkedHashMap<String, String> left, LinkedHashMap<String, String> right) {
		sb.delete(0, sb.length());
		// Left keys are right-aligned to the widest left key. Worked example: left width 4, value
		// "10", right key 日期 and widest right value 4 give start 8, end 10 and 14 spaces, so the
		// row fills 32 columns.
		int leftMaxLen = maxByteLength(left.keySet().toArray());
		int rightMaxLen = maxByteLength(right.values().toArray());
		Object[] rights = right.keySet().toArray();
		Iterator<Map.Entry<String, String>> iterator = left.entrySet().iterator();
		int i = 0;
		while (iterator.hasNext()) {
			Map.Entry<String, String> entry = iterator.next();
			String key = entry.getKey();
			String value = entry.getValue();
			for (int j = 0; j < leftMaxLen - byteLength(key); j++) {
				sb.append(" ");
			}
			sb.append(key + "：" + value);
			// Left and right maps are paired by position. Left rows beyond the right map's size
			// get no right column, and extra right entries are never printed.
			if (i <= rights.length - 1) {
				int start = leftMaxLen + byteLength("：" + value);
				int end = rightMaxLen + byteLength(rights[i] + "：");
				String title = rights[i] + "：";
				String titleValue = right.get(rights[i]);
				for (int j = 0; j < LINE_WIDTH - start - end; j++) {
					sb.append(" ");
				}
				sb.append(title + titleValue);
				i++;
			}
		}
		return sb.toString();
	}
	
	public static String formatProductTable(LinkedHashMap<String, LinkedList<String>> map) {
		sb.delete(0, sb.length());
		StringBuffer first = new StringBuffer();
		first.delete(0, first.length());
		List<String> nameList = new ArrayList<String>();
		List<String> totalList = new ArrayList<String>();
		Iterator<LinkedList<String>> iterator = map.values().iterator();
		while (iterator.hasNext()) {
			LinkedList<String> list = iterator.next();
			for (String str : list) {
				if (str.contains(SEPARATOR)) {
					// A row needs at least three "$" fields, because temp[2] is read.
					String[] temp = str.split("[$]");
					if (temp == null || temp.length == 0) {
						continue;
					}
					nameList.add(temp[0]);
					totalList.add(temp[2]);
				}
			}
		}
		int nameLen = maxByteLength(nameList.toArray());
		int totalLen = maxByteLength(totalList.toArray());
		int minTotalLen = byteLength("小计");
		if (totalLen < minTotalLen) {
			totalLen = minTotalLen;
		}
		int titleLen = byteLength("产品");
		int nameStart = (nameLen - titleLen) / 2;
		int totalStart = totalLen - minTotalLen;
		// The header places 产品 at column 8 and 数量 at column 20, then four spaces and 小计, ending at
		// exactly 32 columns.
		while(byteLength(first.toString()) < "".length() + 8){
			first.append(" ");
		}
		first.append("产品");
		while(byteLength(first.toString()) < "".length() + 8 + 2 + 10){
			first.append(" ");
		}
		first.append("数量");
		first.append(" ").append(" ").append(" ").append(" ");
		first.append("小计");
		first.append("\n");
		sb.append(first.toString());
		
		Iterator<Map.Entry<String, LinkedList<String>>> entrys = map.entrySet().iterator();
		while (entrys.hasNext()) {
			Map.Entry<String, LinkedList<String>> entry = entrys.next();
			// A non-empty group key is printed on its own line above that group's rows.
			if (!"".equals(entry.getKey())) {
				sb.append(entry.getKey() + "\n");
			}
			LinkedList<String> values = entry.getValue();
			for (String str : values) {
				if (str.contains(SEPARATOR)) {
					String[] arr = str.split("[$]");
					if (arr == null || arr.length == 0) {
						continue;
					}
					// Spaces are dropped and characters are copied until the name reaches 18
					// bytes, then it is padded to 19. A Chinese character added at 17 bytes stops
					// it at 19, so the name field is 19 bytes wide.
					StringBuffer name = new StringBuffer();
					for(int i=0;i<arr[0].toString().length();i++){
						if(arr[0].toString().charAt(i)!=' '){
							name.append(arr[0].toString().charAt(i));
						}
						if(byteLength(name.toString())>=18)
						{
							break;
						}
					}
					
					while(byteLength(name.toString()) < "".length() + 19){
						name.append(" ");
					}
					sb.append(name.toString());//store name and space 
					String quan = arr[1];
					StringBuffer quantity = new StringBuffer();
					// The quantity is cut to 3 characters and right-aligned in 4 columns plus a
					// trailing space, so 12 becomes "  12 ".
					if (!quan.isEmpty() && quan.length() > 3) {
						quan = quan.substring(0, 3);
					}
					quantity.append(" ");
					while(byteLength(quantity.toString())<("".length()+4-quan.length())){
						quantity.append(" ");
					}
					quantity.append(quan).append(" ");
					sb.append(quantity.toString());
					String tot = arr[2];
					StringBuffer total = new StringBuffer();
					// The subtotal is cut to 7 characters and right-aligned to 7 bytes, so 25.5
					// gets 3 leading spaces; a row is 19 + 5 + 7 = 31 bytes.
					if (!tot.isEmpty() && tot.length() > 7) {
						tot = tot.substring(0, 7);
					}
					while(byteLength(total.toString())<(7-byteLength(tot))){
						total.append(" ");
					}
					
					sb.append(total.toString()).append(tot);
					sb.append("\n");
				} else {
					// A rule string is repeated 32 / width - 1 times: "-" gives 31 copies and a
					// single Chinese character gives 15.
					for (int i = 0; i < LINE_WIDTH / byteLength(str) - byteLength("\n"); i++) {
						sb.append(str);
					}
					sb.append("\n");
				}
			}
		}
		return sb.toString();
	}
	public static String formatReceiptTable(LinkedHashMap<String, LinkedList<String>> map) {
		sb.delete(0, sb.length());
		StringBuffer first = new StringBuffer();
		first.delete(0, first.length());
		List<String> nameList = new ArrayList<String>();
		List<String> totalList = new ArrayList<String>();
		Iterator<LinkedList<String>> iterator = map.values().iterator();
		while (iterator.hasNext()) {
			LinkedList<String> list = iterator.next();
			for (String str : list) {
				if (str.contains(SEPARATOR)) {
					String[] temp = str.split("[$]");
					if (temp == null || temp.length == 0) {
						continue;
					}
					nameList.add(temp[0]);
					totalList.add(temp[2]);
				}
			}
		}

		// The header has two leading spaces, four spaces between 产品, 规格, 数量 and 小计, and two
		// trailing spaces, 32 bytes in all.
		first.append(" ").append(" ");
		first.append("产品");
		first.append(" ").append(" ");
		first.append(" ").append(" ");
		first.append("规格");
		first.append(" ").append(" ");
		first.append(" ").append(" ");
		first.append("数量");
		first.append(" ").append(" ");
		first.append(" ").append(" ");
		first.append("小计");
		first.append(" ").append(" ");
		sb.append(first.toString());
		sb.append("\n");
		
		Iterator<Map.Entry<String, LinkedList<String>>> entrys = map.entrySet().iterator();
		while (entrys.hasNext()) {
			Map.Entry<String, LinkedList<String>> entry = entrys.next();
			if (!"".equals(entry.getKey())) {
				sb.append(entry.getKey() + "\n");
			}
			LinkedList<String> values = entry.getValue();
			for (String str : values) {
				if (str.contains(SEPARATOR)) {
					String[] arr = str.split("[$]");
					if (arr == null || arr.length == 0) {
						continue;
					}
					StringBuffer name = new StringBuffer();
					// Names are sized in bands by their byte length with spaces included. Up to 32
					// bytes is padded to 30, 33 to 63 to 62, and 64 to 94 to 94, each followed by
					// a newline, so the quantity starts on a new line.
					if(byteLength(arr[0].toString())<=32)
					{
						for(int i=0;i<arr[0].toString().length();i++){
							if(arr[0].toString().charAt(i)!=' '){
								name.append(arr[0].toString().charAt(i));
							}
							if(byteLength(name.toString())>32)
							{
								break;
							}
						}
						while(byteLength(name.toString())<30){
							name.append(" ");
						}
						name.append("\n");
						
					}else if(byteLength(arr[0].toString())<=63&&byteLength(arr[0].toString())>32)
					{
						for(int i=0;i<arr[0].toString().length();i++){
							if(arr[0].toString().charAt(i)!=' '){
								name.append(arr[0].toString().charAt(i));
							}
							if(byteLength(name.toString())>63)
							{
								break;
							}
						}
						while(byteLength(name.toString())<62){
							name.append(" ");
						}
						name.append("\n");
						
					}else if(byteLength(arr[0].toString())<=94&&byteLength(arr[0].toString())>62)
					{
						for(int i=0;i<arr[0].toString().length();i++){
							if(arr[0].toString().charAt(i)!=' '){
								name.append(arr[0].toString().charAt(i));
							}
							if(byteLength(name.toString())>=95)
							{
								break;
							}
						}
						while(byteLength(name.toString())<94){
							name.append(" ");
						}
						name.append("\n");
						
					}else
					{
						// Names over 94 bytes and over 48 characters keep only their first 47
						// characters, spaces included, with no newline after them.
						String ss="";
						if(arr[0].toString().length()>48){
							ss=arr[0].toString().substring(0, 47);
						}
						name.append(ss);
					}
					
					sb.append(name.toString());
					
					String quan = arr[1];
					StringBuffer quantity = new StringBuffer();
					// The quantity is cut to 15 characters and placed after two spaces, then
					// padded to 15 bytes. For example, 3 becomes "  3" followed by 12 spaces.
					if (!quan.isEmpty() && quan.length() > 15) {
						quan = quan.substring(0, 15);
					}
					quantity.append(" ").append(" ");
					quantity.append(quan);
					
					while(byteLength(quantity.toString())<15){
						quantity.append(" ");
					}
					
					sb.append(quantity.toString()).append(" ");
					
					sb.append("小计").append(":");
					
					String tot = arr[2];
					StringBuffer total = new StringBuffer();
					// The subtotal is right-aligned to 7 bytes and followed by 元.
					if (!tot.isEmpty() && tot.length() > 7) {
						tot = tot.substring(0, 7);
					}
					while(byteLength(total.toString())<(7-byteLength(tot))){
						total.append(" ");
					}
					
					total.append(tot).append("元");
					sb.append(total.toString());
					sb.append("\n");
				} else {
					int len = byteLength(str) ;
					int flag = LINE_WIDTH / len -byteLength("\n") ;
					for (int i = 0; i < flag; i++) {
						sb.append(str);
					}
					sb.append("\n");
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Returns the widest element in GB2312 bytes, or 0 for an empty array; elements must be
	 * non-null because toString is called on each.
	 */
	private static int maxByteLength(Object[] obj) {
		int length = 0;
		for (Object object : obj) {
			int temp = byteLength(object.toString());
			if (temp > length) {
				length = temp;
			}
		}
		return length;
	}

	/**
	 * Counts the characters that Character.isDigit accepts, so "a1b22" gives 3; an empty string
	 * gives 0.
	 */
	private static int countDigits(String str) {
		int length = 0;
		if(!str.isEmpty()) {
			String temp = "";
			for(int i=0;i<str.length();i++){
				if(Character.isDigit(str.charAt(i))){
					temp += str.charAt(i);
				}
			}
			length = temp.length();
		}
		return length;

	}

	/**
	 * After spaces are removed, empty text becomes 无, text under 22 bytes gets a trailing newline,
	 * and text of exactly 22 bytes is returned as it is. Longer text is split into pieces of 10
	 * characters.
	 */
	public static String wrapText(String remark) {
		String _remark = stripSpaces(remark);
		if (_remark.isEmpty()) {
			_remark = "无";
		} else if (byteLength(_remark) < 10 + 12) {
			_remark += "\n";
		} else if(byteLength(_remark) != 10 + 12) {
			StringBuffer sb = new StringBuffer();
			// Each piece is padded to 21 bytes and ends with a newline, and pieces after the first
			// are indented 10 spaces. For example, 25 Chinese characters give two full lines and a
			// 5-character tail.
			for (int i = 0; i < _remark.length() / 10; i++) {
			 String part_temp =
			 _remark.substring(i * 10, (i + 1) * 10);
			 StringBuffer temp = new StringBuffer();
			 temp.append(part_temp);
					while (byteLength(temp.toString()) < 10 + 12 - 1) {
			 temp.append(" ");
			 }
			 temp.append("\n");
			 if (i > 0) {
			 for (int j = 0; j < "".length() + 10; j++) {
			 sb.append(" ");
			 }
			 }
			 sb.append(temp.toString());
			 }
			 // The tail uses character counts, not bytes; when the length is a multiple of 10 the
			 // tail is empty and is skipped.
			 String lastPart = _remark.substring(_remark.length() - _remark.length() % 10, _remark.length());
			 if (lastPart != null && lastPart.length() != 0) {
			 for (int j = 0; j < "".length() + 10; j++) {
			 sb.append(" ");
			 }
			 sb.append(lastPart).append("\n");
			 }
			_remark = sb.toString();
		}
		return _remark;
	}

	/**
	 * Removes only the ASCII space character; tabs, newlines and full-width spaces stay.
	 */
	public static String stripSpaces(String remark) {
		StringBuffer sb = new StringBuffer();
		for (int j = 0; j < remark.length(); j++) {
			if (remark.charAt(j) != ' ') {
				sb.append(remark.charAt(j));
			}
		}
		return sb.toString();
	}

	/**
	 * Splits text the way wrapText does, but only from 11 characters up. Shorter non-empty text is
	 * returned without a newline.
	 */
	public static String wrapLongText(String remark) {
		String _remark = stripSpaces(remark);
		if (_remark.isEmpty()) {
			_remark = "无";
		} else if (_remark.length()>=11) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < _remark.length() / 10; i++) {
			String part_temp =_remark.substring(i * 10, (i + 1) * 10);
			 StringBuffer temp = new StringBuffer();
			 temp.append(part_temp);
					while (byteLength(temp.toString()) < 10 + 12 - 1) {
			 temp.append(" ");
			 }
			 temp.append("\n");
			 if (i > 0) {
			 for (int j = 0; j < "".length() + 10; j++) {
			 sb.append(" ");
			 }
			 }
			 sb.append(temp.toString());
			 }
			 String lastPart = _remark.substring(_remark.length() - _remark.length() % 10, _remark.length());
			 // The 10-space indent is added even when the tail is empty, for example with 20
			 // characters, and no final newline follows.
			 for (int j = 0; j < "".length() + 10; j++) {
			 sb.append(" ");
			 }
			 sb.append(lastPart);
			_remark = sb.toString();
		}
		return _remark;
	}

	// GB2312编码下的字节长度
	private static int byteLength(String s) {
		// ASCII encodes to 1 byte and a GB2312 Chinese character to 2, which every column count
		// here relies on.
		return s.getBytes(Charset.forName("GB2312")).length;
	}

	/**
	 * Empty input gives 0.00. With a dot, the fraction is padded with zeros or truncated to two
	 * digits, so 3.5 gives 3.50 and 2.345 gives 2.34.
	 */
	public static String formatPrice(String str) {
		String price = str;
		if (str.isEmpty()) {
			price = "0.00";
		} else if (str.indexOf(".") != -1) {
			int dot = str.indexOf(".");
			// Removing the integer part and the dot leaves only the fraction digits, so "12.5"
			// yields "5".
			String decimals = str.replace(str.substring(0, dot + 1), "");
			while (decimals.length() < 2) {
				decimals += "0";
			}
			str = str.substring(0, dot) + "." + decimals.substring(0, 2);
			price = str;
		} else if (str == "1"){
			price = "100";
		}
		return price;
	}

}
