package com.evvenex.b2b.common.util;

import android.util.Log;

import com.evvenex.b2b.model.Goods;

import java.util.ArrayList;

/**
 * Process-wide cart; items and totalPrice are static and shared by all callers, not thread-safe.
 */
public class ShoppingCart {
	
	private static ShoppingCart instance = null; // 单例模式
	private static ArrayList<CartItem> items; // 内存中购物车列表
	private static double totalPrice; // 购物车金额总计
	
	/**
	 * 内部类，表示购物车列表项
	 */
	private class CartItem {
		public Goods product; // 商品
		public int quantity; // 购买数量
		public double subtotal; // 缓存合计
		
		public CartItem(Goods product) {
			this.product = product;
			this.quantity = 1;
			// A new line starts at quantity 1 and uses getPrice() until recalculateTotal
			// reprices it.
			this.subtotal = Double.valueOf(product.getPrice());
		}
	}
	
	private ShoppingCart() {
		items = new ArrayList<CartItem>();
		totalPrice = 0.0;
	}

	/**
	 * 单例模式，获取类的单实例
	 * @return ShoppingCart类对象
	 */
	public static ShoppingCart getInstance() {
		if(instance == null)
			instance = new ShoppingCart();
		return instance;
	}
	
	/**
	 * 重新计算购物车总金额
	 */
	private void recalculateTotal() {
		totalPrice = 0.0;	
		for(CartItem item : items) {
			// OnSale 1 items are priced from getSalePrice(), others from getPrice(); both must
			// parse as numbers or Double.valueOf throws.
			if(item.product.getOnSale()==1){
				item.subtotal = Double.valueOf(item.product.getSalePrice()) * item.quantity;
			}else{
				item.subtotal = Double.valueOf(item.product.getPrice()) * item.quantity;
			}
			totalPrice += item.subtotal;
		}
	}
	
	/**
	 * 更新购物车数量
	 * @param product 商品信息
	 * @param quantity 商品数量
	 */
	public void updateQuantity(Goods product, int quantity) {
		// Products are matched by goods id, not by object identity.
		boolean found = false;
		for(CartItem item : items) {
			if(item.product.getGoodsId() == product.getGoodsId()) {// 已经存在的商品
				if(item.product.getOnSale()==1){//促销产品
					// For onsale 1 items a quantity above getSaleAmount() is ignored and the total is
					// not recalculated.
					if (item.quantity>item.product.getSaleAmount()) {
						return;
					}else if(quantity>item.product.getSaleAmount()){
						return;
					}else {
						item.quantity = quantity;
						item.subtotal =  Double.valueOf(item.product.getSalePrice()) * item.quantity;
					}
				}else {
					item.quantity = quantity;
					item.subtotal = Double.valueOf(item.product.getPrice()) * item.quantity;
				}
				found = true;
				break;
			}
		}
		// An absent product is added at quantity 1, not at the requested quantity.
		if(found == false) { // 不存在
			items.add(new CartItem(product));
		}
		 Log.i("cart", "input");
		recalculateTotal();
	}

	/**
	 * 添加商品加一
	 * @param product 商品信息
	 */
	public void addItem(Goods product) {
		boolean found = false;
		for(CartItem item : items) {
			if(item.product.getGoodsId() == product.getGoodsId()) { // 已经存在的商品

				if(item.product.getOnSale()==1){//促销产品
					if (item.quantity<item.product.getSaleAmount()) {
						item.quantity ++;
					}else {
						return;
					}
					item.subtotal =  Double.valueOf(item.product.getSalePrice()) * item.quantity;
				}else {
					item.quantity ++;
					item.subtotal = Double.valueOf(item.product.getPrice()) * item.quantity;
				}
				found = true;
				break;
			}
		}
		if(found == false) { // 购物车中不存在,既添加新项
			// At most 999 distinct lines; a new product beyond that is silently dropped.
			if (items.size()<999) {
				items.add(new CartItem(product));
			}else {
				return;
			}
			}

		recalculateTotal();
	}
	
	/**
	 * 删除商品减一
	 * @param product 待删除商品
	 */
	public void removeItem(Goods product) {
		for(CartItem item : items) {
			if(item.product.getGoodsId() == product.getGoodsId()) {
				// Removing from the list inside for-each is tolerated only because break follows
				// at once.
				item.quantity -= 1;
				if(item.quantity == 0) // 完全删除不再购买
					items.remove(item);
				break;
			}			
		}
		recalculateTotal();
	}
	/**
	 * 返回某个商品已经购买的数量
	 * @param product 购买的商品
	 * @return 已经购买此商品的数量
	 */
	public int getQuantity(Goods product) {
		for(CartItem item : items) {
			if(item.product.getGoodsId() == product.getGoodsId())
				return item.quantity;
		}
		return 0;
	}
	
	/**
	 * 检查购物车中是否包含了某件商品
	 * @param product 检查的商品
	 * @return 是否已经存在于购物车中
	 */
	public boolean containsItem(Goods product) {
		for(CartItem item : items) {
			if(item.product.getGoodsId() == product.getGoodsId())
				return true;
		}
		return false;
	}

	/**
	 * 购物车中条目总数
	 * @return 条目总数
	 */
	public int getItemCount() {
		return (items.size());
	}
	
	/**
	 * 获取指定索引的商品
	 * @param idx  索引
	 * @return 商品对象
	 */
	public Goods getItem(int idx) {
		CartItem item = items.get(idx);
		return (item.product);
	}
	
	/**
	 * 获取购物车总计
	 * @return 购物车总计
	 */
	public double getTotalPrice() {
		return totalPrice;
	}

	/**
	 * 清空购物车
	 */
	public void clear() {
		items.clear();
		totalPrice = 0.0;
	}
	
	/**
	 * 获取购物车标签
	 * @return 空字符串
	 */
	public String getLabel() {
		return "";
	}

	/**
	 * 按商品ID更新商品的启用状态和数量
	 */
	public void updateItem(int goodsId,int quantity,boolean stockShort) {
		 
		for(CartItem item : items) {
				if(item.product.getGoodsId()==goodsId)
			{
					
					if (stockShort) {
						item.product.setStockShort(true);
					}else {
						item.product.setStockShort(false);
					}
					item.product.setAvailableStock(quantity);
					updateQuantity(item.product, quantity);
				}
				
			}

	}
}
