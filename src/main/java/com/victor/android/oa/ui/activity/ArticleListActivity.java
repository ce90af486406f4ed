/*
 * Lets the user pick articles from a list and hand the picks back to the caller. The full list
 * loads into a RecyclerView, and articles already in the selection passed in by intent are flagged
 * as selected. The selection is also shown as a horizontal row of name chips. Tapping a list item
 * toggles it in the selection, while tapping a chip removes it. Every change updates the select
 * flags and rebuilds the chips. The custom menu item returns the selection under SELECT_PERSON.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.PhoneUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.ArticleListRequest;
import com.victor.android.oa.model.ArticleData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.params.ArticleListParamsData;
import com.victor.android.oa.ui.adapter.ArticleListAdapter;

import java.util.ArrayList;

public class ArticleListActivity extends BaseToolBarActivity {
	public static final String PRODUCT_ID = "productId";
	public static final String PRODUCT_NAME = "productName";
	public static final String STATUS = "status";
	public static final String SELECT_PERSON = "selectPerson";
	public static final int REQUEST_CODE = 700;
	private int page = 1;
	private LinearLayoutManager linearLayoutManager;
	@Bind(R.id.rv_product)
	RecyclerView rvProduct;
	@Bind(R.id.swipe_refresh)
	SwipeRefreshLayout swipeRefresh;
	@Bind(R.id.tv_empty)
	TextView tvEmpty;
	@Bind(R.id.ll_layout)
	LinearLayout llLayout;
	@Bind(R.id.hsv)
	HorizontalScrollView hsv;
	private ArticleListAdapter articleListAdapter;
	private ArrayList<ArticleData> articleList;
	private ArrayList<ArticleData> selectList;
	private ArticleListRequest articleListRequest;

	@Override
	public void onCreate() {
		setContentView(R.layout.activity_article_list);
		ButterKnife.bind(this);
	}

	@Override
	public void onPostCreate() {
		initView();
	}

	private void initView() {
		setToolTitle(getString(R.string.select_article));
		articleList = new ArrayList<>();
		selectList = new ArrayList<>();
		// Replaces the empty list created above with the caller's selection, so the caller must
		// pass SELECT_PERSON or later selectList.size calls fail on null.
		selectList = getIntent().getExtras().getParcelableArrayList(SELECT_PERSON);
		linearLayoutManager = new LinearLayoutManager(this);
		rvProduct.setHasFixedSize(true);
		rvProduct.setLayoutManager(linearLayoutManager);
		DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
		divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
		rvProduct.addItemDecoration(divider);
		// The adapter is given articleList itself, which the list callback later fills in place
		// before notifying.
		articleListAdapter = new ArticleListAdapter(this, rvProduct, articleList);
		rvProduct.setAdapter(articleListAdapter);
		getData();
		articleListAdapter.setOnItemClickListener(new ArticleListAdapter.OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(ArticleData data, int position) {
				// Toggle the clicked article in the selection
				boolean isExist  = false;
				// The scan keeps the index of the last id match; with selection [A, B] and a click
				// on B, isExist is true and positions is 1, so B is removed.
				int positions = 0;
				for (int i=0;i<selectList.size();i++) {
					if (selectList.get(i).getId().equals(data.getId())) {
						isExist = true;
						positions = i;
					}
				}
				if (isExist) {
					selectList.remove(positions);
					articleList.get(position).setSelect(false);
				}else {
					selectList.add(data);
					articleList.get(position).setSelect(true);
				}
				// The chip row is rebuilt and then measured, so the scroll position follows the
				// new total width.
				setupView();
				setupWidth();
			}
		});
	}
	private void setupView() {
		// Rebuilding from scratch keeps chip order and captured indexes aligned with selectList.
		llLayout.removeAllViews();
		for (int i=0;i<selectList.size();i++) {
			View view = getLayoutInflater().inflate(R.layout.history_view, null);
			TextView tvName = (TextView) view.findViewById(R.id.tv_name);
			tvName.setText(selectList.get(i).getName());
			// The index is fixed per chip; since removing a chip rebuilds every chip, later
			// indexes never go stale.
			final int position = i;
			tvName.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The matching article's flag is cleared and only that row is refreshed.
					for (int j=0;j<articleList.size();j++) {
						if (selectList.get(position).getId().equals(articleList.get(j).getId())) {
							articleList.get(j).setSelect(false);
							articleListAdapter.notifyItemChanged(j);
						}
					}
					selectList.remove(position);
					setupView();
				}
			});
			llLayout.addView(view);
		}
	}
	private void setupWidth() {
		// 然后再次直接调用get方法获取的就是控件实际显示的大小
		int width = 0;
		// Each chip root is cast to LinearLayout and measured before layout so its width can be
		// summed.
		for (int i=0;i<llLayout.getChildCount();i++) {
			LinearLayout view = (LinearLayout) llLayout.getChildAt(i);
			view.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			width += view.getMeasuredWidth();
		}
		// If chips outgrow the screen, scroll to show the end: chips totalling 1300 on a 1080
		// screen scroll to x 220. Posting waits until the row is laid out; otherwise the row snaps
		// back to the start.
		if (width > PhoneUtils.getScreenWidth()) {
			final int finalWidth = width;
			hsv.post(new Runnable() {
				@Override
				public void run() {
					hsv.smoothScrollTo(finalWidth-PhoneUtils.getScreenWidth(), 0);
				}
			});
		}else {
			hsv.scrollTo(0,0);
		}
	}
	private void getData() {
		articleListRequest = new ArticleListRequest(new DataCallback<Envelope<ArrayList<ArticleData>>>() {
			@Override
			public void onSuccess(Envelope<ArrayList<ArticleData>> envelope) {
				// The refresh spinner stops whether the request succeeded or not.
				swipeRefresh.setRefreshing(false);
				if (envelope.isSuccess()) {
					tvEmpty.setVisibility(View.GONE);
						ArrayList<ArticleData> articleDataArrayList = envelope.data;
						// Results are appended, so the list holds one copy per successful load.
						articleList.addAll(articleDataArrayList);
						articleListAdapter.notifyDataSetChanged();
					// Chips show the incoming selection even before any click, and setupSelect
					// marks matching articles.
					setupView();
					setupSelect();
				}else {
					// CODE_QUERY_ERROR means no articles, shown as the empty label rather than a
					// toast.
					if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
						tvEmpty.setVisibility(View.VISIBLE);
					}else {
						makeToast(envelope.getMesage());
					}
				}
			}

			@Override
			public void onError(int code, String message) {
				makeToast(message);
			}
		});
		// The params object is sent with no fields set.
		ArticleListParamsData articleListParamsData = new ArticleListParamsData();
		Gson gson = new Gson();
		String json = gson.toJson(articleListParamsData);
		articleListRequest.setParamsJson(json);
		articleListRequest.execute(null);
	}
	private void setupSelect() {
		// Each article is compared with every selected id; flags are only set to true here, never
		// cleared.
		for (int i=0;i<articleList.size();i++) {
			for (int j=0;j<selectList.size();j++) {
				if (selectList.get(j).getId().equals(articleList.get(i).getId())) {
					articleList.get(i).setSelect(true);
				}
			}
		}
	}
	private void returnSelection() {
		Intent intent = new Intent();
		// The selection goes back under the same key the caller used to supply it.
		intent.putExtra(SELECT_PERSON,selectList);
		setResult(RESULT_OK,intent);
		finish();
	}
	@Override
	public void whenDestroy() {
		// The request exists only after getData ran, hence the null check before cancelling.
		if (articleListRequest != null) {
			articleListRequest.cancel();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.custom, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		switch (id) {
			case android.R.id.home:
				onBackPressed();
				break;
			case R.id.custom:
				returnSelection();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

}
