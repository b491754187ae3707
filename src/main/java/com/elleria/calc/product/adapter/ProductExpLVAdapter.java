/*
 * Feeds an ExpandableListView with product groups (ProductParent) and their entries
 * (ProductChild), inflating header and child rows and reusing them through tagged view holders.
 * Two position fields keep only one group open at a time. When a group expands, onGroupExpanded
 * records it as highlighted and asks the listener to collapse the one opened before it. Collapsing
 * the highlighted group resets both fields to -1. The constructor stores the caller's list without
 * copying it, so counts and lookups read whatever that list holds when they are called.
 */
package com.elleria.calc.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.elleria.calc.R;
import com.elleria.calc.product.model.ProductChild;
import com.elleria.calc.product.model.ProductParent;

import java.util.ArrayList;

public class ProductExpLVAdapter extends BaseExpandableListAdapter
{
	private Context context;
	private ArrayList<ProductParent> list;
	/**
	 * A value of -1 means no group is open. Otherwise this is the group that gets handed to the
	 * listener for collapsing when a different group expands.
	 */
	private int lastExpandedPosition = -1;
	/**
	 * Holds the group whose header getGroupView draws in the highlighted style. It is changed only
	 * by the expand and collapse callbacks.
	 */
	private int expandedPosition = -1;
	private OnGroupExpandListener listener;

	public interface OnGroupExpandListener
	{
		void onGroupExpandAction(int groupPosition);
	}

	public ProductExpLVAdapter(Context context, ArrayList<ProductParent> list, OnGroupExpandListener listener)
	{
		this.list = list;
		this.context = context;
		this.listener = listener;
	}

	@Override
	public int getGroupCount()
	{
		return list.size();
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		return list.get(groupPosition).getValueList().size();
	}

	@Override
	public Object getGroup(int groupPosition)
	{
		return list.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition)
	{
		return list.get(groupPosition).getValueList().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return childPosition;
	}

	/**
	 * Group and child ids are bare positions, which is why stable ids are reported as unavailable.
	 */
	@Override
	public boolean hasStableIds()
	{
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		ViewHolderGroup viewHolder = null;
		// A null convertView means a fresh row, so the layout is inflated and its views are cached
		// in the tag. A recycled row reuses the cached holder instead of searching for the views
		// again.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.product_exp_header, parent, false);
			viewHolder = new ViewHolderGroup();
			viewHolder.tvHeader = convertView.findViewById(R.id.exp_header_title);
			viewHolder.llView = convertView.findViewById(R.id.llMain);
			convertView.setTag(viewHolder);
		} else
		{
			viewHolder = (ViewHolderGroup) convertView.getTag();
		}

		ProductParent item = list.get(groupPosition);

		viewHolder.tvHeader.setText(item.getTitle());

		// Both branches set the container background, arrow icon, text color and header
		// background. A recycled header may still carry the other style, so every property must be
		// reset.
		if (expandedPosition == groupPosition)
		{
			viewHolder.llView.setBackgroundResource(R.drawable.bg_top_round_gray);
			viewHolder.tvHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cs_downarrow_white, 0);
			viewHolder.tvHeader.setTextColor(context.getResources().getColor(R.color.white));
			viewHolder.tvHeader.setBackground(context.getDrawable(R.drawable.bg_radiobtn_orange));
		} else
		{
			viewHolder.llView.setBackgroundResource(0);
			viewHolder.tvHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cs_collapse, 0);
			viewHolder.tvHeader.setBackground(context.getDrawable(R.drawable.bg_radiobtn_rounded_border));
			viewHolder.tvHeader.setTextColor(context.getResources().getColor(R.color.colorAccent));
		}

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
	{
		ViewHolderChild viewHolder = null;

		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.product_exp_child, parent, false);
			viewHolder = new ViewHolderChild();
			viewHolder.tvDesc = convertView.findViewById(R.id.exp_child_tv_desc);
			viewHolder.rlView = convertView.findViewById(R.id.exp_child_rl_content);
			viewHolder.divider = convertView.findViewById(R.id.exp_child_view_divider);
			convertView.setTag(viewHolder);
		} else
		{
			viewHolder = (ViewHolderChild) convertView.getTag();
		}

		// Both branches first apply the bottom-rounded background. For rows that are not last,
		// setBackgroundColor then replaces it with flat light gray, so only the last child keeps
		// the rounded shape, and only the last child hides its divider.
		if (isLastChild)
		{
			viewHolder.rlView.setBackgroundResource(R.drawable.bg_bottom_round_gray);
			viewHolder.divider.setVisibility(View.GONE);
		} else
		{
			viewHolder.divider.setVisibility(View.VISIBLE);
			viewHolder.rlView.setBackgroundResource(R.drawable.bg_bottom_round_gray);
			viewHolder.rlView.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
		}

		ProductChild item = list.get(groupPosition).getValueList().get(childPosition);
		viewHolder.tvDesc.setText(item.getDescription());

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return true;
	}

	/**
	 * Suppose group 0 is open and group 2 expands. expandedPosition becomes 2, the listener is
	 * asked to collapse 0, and lastExpandedPosition becomes 2. Expanding the group already
	 * recorded skips the listener.
	 */
	@Override
	public void onGroupExpanded(int groupPosition)
	{
		super.onGroupExpanded(groupPosition);
		expandedPosition = groupPosition;
		if (lastExpandedPosition != -1 && lastExpandedPosition != groupPosition)
		{
			listener.onGroupExpandAction(lastExpandedPosition);
		}

		lastExpandedPosition = groupPosition;
	}

	/**
	 * Only collapsing the highlighted group clears the state. When the listener collapses old
	 * group 0, expandedPosition stays at 2.
	 */
	@Override
	public void onGroupCollapsed(int groupPosition)
	{
		super.onGroupCollapsed(groupPosition);
		if (expandedPosition == groupPosition)
		{
			expandedPosition = -1;
			lastExpandedPosition = -1;
		}
	}

	private static class ViewHolderGroup
	{
		private TextView tvHeader;
		private View llView;
	}

	private static class ViewHolderChild
	{
		private TextView tvDesc;
		private View rlView, divider;
	}
}
