/*
 * Wraps RecordDB with insert, query, delete and clear calls for the record and product tables.
 * Every method opens a writable database, runs one statement or query, and closes it again before
 * returning. closeDatabase sets the field back to null, so the next openDatabase opens a fresh
 * connection. Queries turn each row into a model object: an OrderDetail per address row, a
 * Category per product row. Inserts return 1 and deletes and clears return fixed strings, whether
 * or not any row changed.
 */
package com.evvenex.b2b.u.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evvenex.b2b.model.Category;
import com.evvenex.b2b.model.OrderDetail;

import java.util.ArrayList;

/**
 * 数据库操作
 */
public class RecordManger {

	private RecordDB recordDB = null;
	private SQLiteDatabase database = null;

	public RecordManger(Context context) {
		// recordDB is always null here, so each instance makes its own helper.
		if (recordDB == null)
			recordDB = new RecordDB(context);
	}

	/**
	 * 打开本数据库
	 */
	public SQLiteDatabase openDatabase() {
		// A connection is reused only while the field is not null, which is between an open and
		// the next closeDatabase.
		if (database == null) {
			database = recordDB.getWritableDatabase();
		}
		return database;
	}

	/**
	 * 记录常用地址
	 */
	public int insertRecord(int communityId, String domainname, String address) {
		openDatabase();
		// Values go by position; passing null for _id lets AUTOINCREMENT assign the next id.
		database.execSQL(
				"insert into record values (?,?,?,?)", new Object[] { null,
						communityId, domainname, address });
		closeDatabase();
		// It always returns 1; a failed insert throws SQLException instead.
		return 1;
	}

	/**
	 * 记录商品的文本
	 */
	public int insertProduct(String msg) {
		openDatabase();
		database.execSQL("insert into product values(?,?)", new Object[] {
				null, msg });
		closeDatabase();
		return 1;
	}

	/**
	 * 获取所有记录的地址
	 */
	public ArrayList<OrderDetail> queryRecords() {
		openDatabase();
		ArrayList<OrderDetail> list = new ArrayList<OrderDetail>();
		// All columns and all rows, in no set order.
		Cursor cursor = database.query("record", null, null, null, null, null,
				null);
		while (cursor.moveToNext()) {
			OrderDetail site = new OrderDetail();
			site.setId(cursor.getInt(cursor.getColumnIndex("_id")));
			site.setSiteId(cursor.getInt(cursor.getColumnIndex("communityId")));
			site.setSiteName(cursor.getString(cursor
					.getColumnIndex("domainname")));
			site.setAddress(cursor.getString(cursor.getColumnIndex("address")));
			list.add(site);
		}

		// The cursor is closed before its database.
		cursor.close();
		closeDatabase();
		return list;
	}

	/**
	 * 查询记录的商品文本
	 */
	public ArrayList<Category> queryProducts() {
		openDatabase();
		ArrayList<Category> list = new ArrayList<Category>();
		Cursor cursor = database.query("product", null, null, null, null, null,
				null);
		while (cursor.moveToNext()) {
			Category category = new Category();
			category.setId(cursor.getInt(cursor.getColumnIndex("_id")));
			category.setKeyword(cursor.getString(cursor.getColumnIndex("msg")));

			list.add(category);
		}
		cursor.close();
		closeDatabase();
		return list;
	}

	/**
	 * 删除单条地址记录
	 */
	public String deleteRecord(int id) {
		openDatabase();
		// An id with no row deletes nothing and still returns "delete OK".
		database.delete("record", "_id=?",
				new String[] { String.valueOf(id) });
		closeDatabase();
		return "delete OK";

	}

	/**
	 * 删除单条商品文本记录
	 */
	public String deleteProduct(int id) {
		openDatabase();
		database.delete("product", "_id=?",
				new String[] { String.valueOf(id) });
		closeDatabase();
		return "delete OK";
	}

	/**
	 * 清除所有地址记录
	 */
	public String clearRecords() {
		openDatabase();
		// This deletes every row, but AUTOINCREMENT keeps its counter, so later ids continue from
		// the highest one used.
		database.execSQL("delete from record");
		closeDatabase();
		return "clearTable OK";
	}

	/**
	 * 清除所有商品文本记录
	 */
	public String clearProducts() {
		openDatabase();
		database.execSQL("delete from product");
		closeDatabase();
		return "clearMsg OK";
	}

	/**
	 * 关闭本数据库
	 */
	public void closeDatabase() {
		if (database != null) {
			database.close();
		}
		// Resetting the field makes the next openDatabase call getWritableDatabase again.
		database = null;
	}
}
