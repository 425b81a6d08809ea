/*
 * Creates the local SQLite database RECORD.db with two tables: record for saved addresses and
 * product for saved text, each keyed by an autoincrement _id.
 */
package com.evvenex.b2b.u.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地SQL数据库，记录用户的常用地址和商品文本
 */
public class RecordDB extends SQLiteOpenHelper {

	public static final String DATABASE_NAME = "RECORD.db";
	/**
	 * Raising this makes SQLite call onUpgrade on devices that already have the file.
	 */
	public static final int DATABASE_VERSION = 2; // 数据库版本

	public RecordDB(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// 创建保存常用地址的表
		db.execSQL("create table record (_id INTEGER PRIMARY KEY AUTOINCREMENT,communityId INTEGER,domainname VARCHAR,address VARCHAR)");
		// 创建保存商品文本的表
		db.execSQL("create table product (_id INTEGER PRIMARY KEY AUTOINCREMENT,msg VARCHAR)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The upgrade only prints; the tables stay as they were.
		System.out.println(">>>>>>>>>>>>>>>>>>>update");
	}
}
