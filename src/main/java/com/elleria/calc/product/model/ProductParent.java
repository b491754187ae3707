/*
 * Pairs a group title with its list of ProductChild entries and makes the pair Parcelable.
 * writeToParcel writes the title and then the typed list, and the Parcel constructor reads them
 * back in that order, rebuilding each child through ProductChild.CREATOR.
 */
package com.elleria.calc.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProductParent implements Parcelable
{
	private String title;
	private ArrayList<ProductChild> valueList;

	public ProductParent(String title, ArrayList<ProductChild> valueList)
	{
		this.title = title;
		this.valueList = valueList;
	}

	public String getTitle()
	{
		return title;
	}

	/**
	 * Returns the stored list itself, so the adapter's child counts and lookups see any later
	 * changes made to it.
	 */
	public ArrayList<ProductChild> getValueList()
	{
		return valueList;
	}

	public static final Creator<ProductParent> CREATOR = new Creator<ProductParent>()
	{
		@Override
		public ProductParent createFromParcel(Parcel in)
		{
			return new ProductParent(in);
		}

		@Override
		public ProductParent[] newArray(int size)
		{
			return new ProductParent[size];
		}
	};

	protected ProductParent(Parcel in)
	{
		title = in.readString();
		// Must stay after the title read to match the write order.
		valueList = in.createTypedArrayList(ProductChild.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(title);
		dest.writeTypedList(valueList);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}
}
