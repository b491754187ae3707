/*
 * Wraps one product description string as a Parcelable child row. writeToParcel writes only that
 * string, and the Parcel constructor, reached through CREATOR, reads it back.
 */
package com.elleria.calc.product.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductChild implements Parcelable
{
	private String description;

	public ProductChild(String desc)
	{
		this.description = desc;
	}

	public String getDescription()
	{
		return description;
	}

	public static final Creator<ProductChild> CREATOR = new Creator<ProductChild>()
	{
		@Override
		public ProductChild createFromParcel(Parcel in)
		{
			return new ProductChild(in);
		}

		@Override
		public ProductChild[] newArray(int size)
		{
			return new ProductChild[size];
		}
	};

	/**
	 * Reads in the same order writeToParcel writes, so any added field must be written and read at
	 * the same position.
	 */
	protected ProductChild(Parcel in)
	{
		description = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(description);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}
}
