/*
 * Shows a list of frequently asked questions with their answers. onCreate builds the adapter over
 * problemList and calls loadProblems, which shows the loading dialog and runs ProblemsLoader on a
 * worker thread; a ProblemsHandler bound to this activity is kept in the handler field.
 * ProblemAdapter renders each AccountInfo's question and answer, using a view holder so recycled
 * rows skip the view lookups.
 */
package com.evvenex.b2b.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evvenex.b2b.res.R;
import com.evvenex.b2b.model.AccountInfo;
import com.evvenex.b2b.common.util.LoadingAnimationDialog;

import java.util.ArrayList;

/**
 * 
 * 显示常见问题信息
 */
public class ProblemsActivity extends Activity {
	
	private ListView listView;
	ProblemAdapter problemAdapter;
	LoadingAnimationDialog loadingDialog;
	ArrayList<AccountInfo> problemList;
	
	/**
	 * 异步加载网络数据使用的变量
	 */
	Runnable loadRunnable = new ProblemsLoader(this);
	Handler handler = new ProblemsHandler(this);
	/**
	 * Set once: loadProblems starts a thread only while this is null, so later calls show the
	 * dialog but start no new load.
	 */
	Thread loadThread;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_problems);
		findViewById(R.id.back).setOnClickListener(new ProblemsBackListener(ProblemsActivity.this));
		/**
		 * 初始化加载数据等待的对话框
		 */
		loadingDialog = new LoadingAnimationDialog(ProblemsActivity.this, false);
		initList();
		loadProblems();
	}
	
	/**
	 * 
	 * 此处为listview注入数据
	 */
	private void initList() {
		listView = (ListView) findViewById(R.id.problemsListView);
		problemList = new ArrayList<AccountInfo>();
		problemAdapter = new ProblemAdapter(ProblemsActivity.this, problemList);
		listView.setAdapter(problemAdapter);
	}
	
	/**
	 * 
	 * 显示遮罩层 加载网络获取数据
	 */
	final void loadProblems() {
		/**
		 * 等待框显示
		 */
		loadingDialog.show();
		/**
		 * 用子线程来执行耗时操作
		 */
		if(loadThread == null) {
			loadThread = new Thread(loadRunnable); 
			loadThread.start();
		}
	}
	
	/**
	 * Keeps the list it was given and reads it on every call, so changes to problemList appear
	 * after notifyDataSetChanged.
	 */
	class ProblemAdapter extends BaseAdapter {
		private ArrayList<AccountInfo> problems;
		private Context context;
		
		public ProblemAdapter(Context context, ArrayList<AccountInfo> problemlist) {
			this.context = context;
			this.problems = problemlist;
		}
		
		@Override
		public int getCount() {
			return problems.size();
		}

		@Override
		public Object getItem(int position) {
			return problems.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position serves as the item id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate(R.layout.activity_problems_item, null);
				holder.problemText = (TextView) convertView
						.findViewById(R.id.problemText);
				holder.answerText = (TextView) convertView
						.findViewById(R.id.answerText);
				// Stores the holder as the row's tag so a recycled view reads it back instead of
				// calling findViewById again.
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.problemText.setText(problems.get(position).getQuestion());
			holder.answerText.setText(problems.get(position).getAnswer());
			return convertView;
		}
		
		class ViewHolder {
			private TextView problemText;
			private TextView answerText;
		}

	}

}
