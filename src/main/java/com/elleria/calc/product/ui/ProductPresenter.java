/*
 * Builds the product list from resources and hands it to the view. Category titles come from one
 * string array. A parallel typed array gives, at the same index, the id of the string array
 * listing that category's products. Each product string becomes a ProductChild under a
 * ProductParent titled by its category.
 */
package com.elleria.calc.product.ui;

import android.app.Application;
import android.content.res.TypedArray;

import com.elleria.calc.R;
import com.elleria.calc.product.model.ProductChild;
import com.elleria.calc.product.model.ProductParent;
import com.elleria.calc.utils.AppUtils;

import java.util.ArrayList;

public class ProductPresenter implements ProductContract.Presenter
{
	private final ProductContract.View view;
	private final Application context;

	ProductPresenter(ProductContract.View view, Application context)
	{
		this.view = view;
		this.context = context;
		// Registering here means the view's presenter field is set as soon as construction
		// returns, ready for getProductData.
		this.view.setPresenter(this);
	}

	@Override
	public void getProductData()
	{
		String[] categories = AppUtils.getStringArray(context, R.array.product_category);
		TypedArray typeArray = AppUtils.getTypedArray(context, R.array.product_name);
		ArrayList<ProductParent> groupList = new ArrayList<>();
		String[] valueList;
		for (int i = 0; i < categories.length; i++)
		{
			// Index i pairs each category with its product array, so both resource arrays must
			// list categories in the same order.
			valueList = AppUtils.getStringArray(context, typeArray.getResourceId(i, -1));
			groupList.add(new ProductParent(categories[i], getProductList(valueList)));
		}
		// The TypedArray must not be used after recycle, so every resource id is read inside the
		// loop first.
		typeArray.recycle();

		view.setProductData(groupList);
	}

	private ArrayList<ProductChild> getProductList(String[] values)
	{
		ArrayList<ProductChild> list = new ArrayList<>();
		for (String value : values)
		{
			list.add(new ProductChild(value));
		}

		return list;
	}
}
