/*
 * Runs a chat-style support screen. It lists earlier questions with their reply logs, lets the
 * user start a new question or add to an open one, and polls the server for updates. On first
 * show, httpApp1 fetches the question list and then chains one log request per question before
 * building the list; later shows build straight from WorkDataManager. Sends from the button go
 * through httpApp, sometimes in two steps (area lookup, then save), and each success rebuilds the
 * shared row list via initDatas. RefreshTask ticks on the main thread every three minutes, and
 * httpApp2 then re-queries questions and the open question's log without a dialog.
 */
package com.cyrorel.page;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.cyrorel.data.WorkDataManager;
import com.cyrorel.net.http.HttpApp;
import com.cyrorel.net.http.HttpResult;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.OnHttpResultListener;
import com.cyrorel.utils.Res;
import com.cyrorel.utils.T;
import com.albedex.data.DataCache;
import com.albedex.session.response.BaseResponse;
import com.albedex.session.snail.QueryAreaSession;
import com.albedex.session.snail.WorkContinueAskSession;
import com.albedex.session.snail.WorkQuerySession;
import com.albedex.session.snail.WorkRecordLogSession;
import com.albedex.session.snail.WorkSaveSession;
import com.albedex.ui.AbstractDialogPage;
import com.albedex.utils.CommonUtil;
import com.albedex.utils.MyAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class QuestionPage extends AbstractDialogPage implements View.OnClickListener, OnHttpResultListener {
	private View buttonBack, buttonClose, button;
	private ListView listView;
	private EditText inputProblem;
	private SimpleAdapter adapter;
	// 刷新间隔，毫秒
	private static final int time = 3 * 60 * 1000;
	// 是否为新问题
	private boolean isNew;
	// 问题是否结束
	private boolean isFinish;
	// 当前问题id
	private String id;
	/**
	 * workQuerySession drives the full load in onResume; workQuerySession2 is replaced on every
	 * refresh tick, and each listener tells replies apart by comparing the session against these
	 * fields.
	 */
	private WorkQuerySession workQuerySession, workQuerySession2;
	/**
	 * One log request per question, in reverse list order; the reply for index i triggers the
	 * request at index i+1.
	 */
	private List<WorkRecordLogSession> workRecordLogSessionList;
	private WorkRecordLogSession workRecordLogSession2;
	private WorkSaveSession workSaveSession;
	private WorkContinueAskSession workContinueAskSession;
	private QueryAreaSession queryAreaSession;
	/**
	 * Text from the input box, kept between the click and its response so the saved question or
	 * log entry carries it.
	 */
	private String content;

	/**
	 * Three clients with separate listeners: httpApp for the user's sends (this page), httpApp1
	 * for the first load chain, httpApp2 for silent background refresh.
	 */
	private HttpApp httpApp, httpApp1, httpApp2;
	/**
	 * Fixed bubbles that initDatas places around each question: before it, after it, and after a
	 * finished one.
	 */
	private String textStart, textWait, textEnd;
	/**
	 * Rows for the adapter, each a map from newMap; cleared and refilled in place so the adapter
	 * built on it keeps seeing the same list.
	 */
	private List<Map<String, Object>> data;
	private RefreshTask task;


	@Override
	public int createLayoutId() {
		return Res.getLayoutId("question_activity");
	}

	/**
	 * Wires the views and the three HTTP clients; no request is sent here, and loading starts in
	 * onResume.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.buttonBack = this.findViewById(Res.getViewId("title_button_back"));
		this.buttonBack.setOnClickListener(this);
		this.buttonClose = this.findViewById(Res.getViewId("title_button_close"));
		this.buttonClose.setOnClickListener(this);
		this.buttonClose.setVisibility(View.GONE);
		this.listView = (ListView) this.findViewById(Res.getViewId("question_list_recode"));
		this.inputProblem = (EditText) this.findViewById(Res.getViewId("question_input"));
		this.button = this.findViewById(Res.getViewId("question_button"));
		this.button.setOnClickListener(this);
		this.httpApp = new HttpApp(this.getContext());
		this.httpApp.setOnHttpResultListener(this);
		this.httpApp1 = new HttpApp(this.getContext());
		this.httpApp1.setOnHttpResultListener(this.httpResultListener1);
		this.httpApp2 = new HttpApp(this.getContext());
		// Background polls show no progress dialog.
		this.httpApp2.setDialogUseful(false);
		this.httpApp2.setOnHttpResultListener(this.httpResultListener2);
		this.textStart = Res.getString("question_text_start");
		this.textWait = Res.getString("question_text_wait");
		this.textEnd = Res.getString("question_text_end");
		this.task = new RefreshTask();
	}

	/**
	 * When WorkDataManager reports no problem data, starts the load chain with the dialog held
	 * open across its requests; otherwise builds the list from cached data, starts polling and
	 * scrolls to the last row.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (WorkDataManager.getInstance().problemIsNull()) {
			this.workQuerySession = new WorkQuerySession(0, Integer.MAX_VALUE);
			this.httpApp1.setDialogAutoDismiss(false);
			this.httpApp1.request(this.workQuerySession);
		} else {
			this.initListView();
			this.task.start();
			this.listView.setSelection(this.listView.getCount() - 1);
		}
	}

	/**
	 * Stops polling while the page is not visible; onResume starts it again.
	 */
	@Override
	public void onPause() {
		super.onPause();
		this.task.stop();
	}

	/**
	 * For the send button, a new question needs at least 20 characters and none of the phrases in
	 * validateContent; for example, a 25-character text holding one of them is refused with the
	 * same tip as a short one.
	 */
	public void onClick(View v) {
		if (v.equals(this.buttonBack)) {
			this.getPageManager().backward();
		} else if (v.equals(this.buttonClose)) {
			this.getActivity().finish();
		} else if (v.equals(this.button)) {
			this.content = this.inputProblem.getText().toString();
			if (TextUtils.isEmpty(this.content)) {
				MyAlertDialog.show(this.getContext(), Res.getString("question_input_null"));
				return;
			}
			if (isNew) {
				if (this.content.length() < 20) {
					MyAlertDialog.show(this.getContext(), Res.getString("question_text_dialog_detail_tip"));
					return;
				}
				if (!validateContent(content)) {
					MyAlertDialog.show(this.getContext(), Res.getString("question_text_dialog_detail_tip"));
					return;
				}
				// Without an area id, the area is queried first and the save is sent from
				// onHttpResult; autoDismiss false keeps the dialog up across both requests.
				if (DataCache.getInstance().importParams.areaId == null) {
					this.queryAreaSession = new QueryAreaSession();
					this.httpApp.setDialogAutoDismiss(false);
					this.httpApp.request(queryAreaSession);
				} else {
					this.workSaveSession = new WorkSaveSession(this.content);
					this.httpApp.request(this.workSaveSession);
				}
			} else {
				if (!isFinish) {
					// Follow-ups go to the open question id set by initDatas or by a save;
					// replaceBlank is applied to the sent text, while the local log entry later
					// stores this.content as typed.
					this.workContinueAskSession = new WorkContinueAskSession(this.id, CommonUtil.replaceBlank(content));
					this.httpApp.request(this.workContinueAskSession);
				}
			}
		}
	}

	/**
	 * Returns false when any of these phrases appears anywhere as a substring, so a longer text
	 * that merely includes one still fails; the set is rebuilt on each call.
	 */
	private boolean validateContent(String content) {
		Set<String> invalidSet = new HashSet<String>();
		invalidSet.add("在吗");
		invalidSet.add("在吗在吗");
		invalidSet.add("在不在");
		invalidSet.add("有人吗");
		invalidSet.add("有人在吗");
		invalidSet.add("你好你好");
		invalidSet.add("你好吗");
		invalidSet.add("好啊");
		invalidSet.add("好吗");
		invalidSet.add("在了吗");
		invalidSet.add("还有人吗");
		invalidSet.add("有没有人");

		for (String val : invalidSet) {
			if (content.indexOf(val) != -1) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Handles replies to this page's own sends, matched by session identity; failed requests are
	 * ignored here.
	 */
	public void onHttpResult(HttpResult httpResult) {
		HttpSession httpSession = httpResult.getHttpSession();
		if (httpSession.equals(this.queryAreaSession)) {
			if (httpResult.isSuccess()) {
				QueryAreaSession.Response response = new QueryAreaSession.Response((String) httpSession.getResponseData());
				if (response.getCode() == 1) {
					// The area id is cached, so the next click skips the lookup, and the save goes
					// out on the same client.
					DataCache.getInstance().importParams.areaId = response.getAreaId();
					this.workSaveSession = new WorkSaveSession(this.content);
					this.httpApp.request(this.workSaveSession);
				} else {
					this.httpApp.dialogDismiss();
					T.shortShow(this.getContext(), response.getMessage());
				}
			}
		} else if (httpSession.equals(this.workSaveSession)) {
			if (httpResult.isSuccess()) {
				WorkSaveSession.JsonData jsonData = new WorkSaveSession.JsonData((String) httpSession.getResponseData());
				if (jsonData.getCode() == 1) {
					// Mirrors the saved question locally with state "1" rather than reloading it,
					// then rebuilds rows; initDatas recomputes isNew, isFinish and id from the
					// current problem.
					this.id = jsonData.getId();
					WorkQuerySession.JsonData.Problem problem = new WorkQuerySession.JsonData.Problem();
					problem.setId(this.id);
					problem.setState("1");
					problem.setTitle(this.workSaveSession.getTitle());
					problem.setContent(this.workSaveSession.getContent());
					problem.setCreateDate(this.workSaveSession.getCreateDate());
					WorkDataManager.getInstance().createProblem(problem);

					this.inputProblem.setText("");
					this.initDatas();
					this.adapter.notifyDataSetChanged();
					// Scrolls to the last row so the new bubble is visible.
					this.listView.setSelection(this.listView.getCount() - 1);
				} else {
					this.httpApp.dialogDismiss();
					T.shortShow(this.getContext(), Res.getString("question_text_error"));
				}
			}
		} else if (httpSession.equals(this.workContinueAskSession)) {
			if (httpResult.isSuccess()) {
				BaseResponse baseResponse = new BaseResponse((String) httpSession.getResponseData());
				if (baseResponse.getCode() == 1) {
					// The follow-up is appended to the local log with the type and date the
					// session recorded, so the list updates without waiting for the next poll.
					WorkRecordLogSession.JsonData.RecordLog recordLog = new WorkRecordLogSession.JsonData.RecordLog();
					recordLog.setContent(this.content);
					recordLog.setType(this.workContinueAskSession.getType());
					recordLog.setOperateDate(this.workContinueAskSession.getOperateDate());
					WorkDataManager.getInstance().addLog(this.id, recordLog);

					this.inputProblem.setText("");
					this.initDatas();
					this.adapter.notifyDataSetChanged();
					this.listView.setSelection(this.listView.getCount() - 1);
				} else {
					this.httpApp.dialogDismiss();
					// Code 91005 shows the generic error text; any other failure code shows the
					// message carried by the response.
					if (baseResponse.getCode() == 91005) {
						T.shortShow(this.getContext(), Res.getString("question_text_error"));
					} else {
						T.shortShow(this.getContext(), baseResponse.getFuckedMessage());
					}
				}
			}
		}
	}

	/**
	 * Creates the row list once, fills it, and attaches a new adapter; other updates only call
	 * initDatas and notifyDataSetChanged on that adapter.
	 */
	private void initListView() {
		if (this.data == null) {
			this.data = new ArrayList<Map<String, Object>>();
		}
		this.initDatas();
		int resource = Res.getLayoutId("question_item");
		String[] from = new String[]{"message"};
		int[] to = new int[]{Res.getViewId("question_text")};
		this.adapter = new MessageAdapter(this.getContext(), this.data, resource, from, to);
		this.listView.setAdapter(this.adapter);
	}

	/**
	 * Rebuilds all rows from WorkDataManager and sets the reply mode. Problems are walked from the
	 * last index to the first: each adds a start bubble, the user's question, a wait bubble, its
	 * logs in stored order, and an end bubble if finished.
	 */
	private void initDatas() {
		this.data.clear();
		if (!WorkDataManager.getInstance().problemIsEmpty()) {
			List<WorkQuerySession.JsonData.Problem> problemList = WorkDataManager.getInstance().getProblems();
			for (int i = problemList.size() - 1; i >= 0; i--) {
				WorkQuerySession.JsonData.Problem problem = problemList.get(i);
				this.data.add(this.newMap(this.textStart, false));
				this.data.add(this.newMap(problem.getContent(), true));
				this.data.add(this.newMap(this.textWait, false));
				if (WorkDataManager.getInstance().hasLog(problem.getId())) {
					List<WorkRecordLogSession.JsonData.RecordLog> recordLogList = WorkDataManager.getInstance().getLog(problem.getId());
					for (WorkRecordLogSession.JsonData.RecordLog recordLog : recordLogList) {
						this.data.add(this.newMap(recordLog.getContent(), recordLog.getTypeIsMine()));
					}
				}
				if (problem.getStateIsFinish()) {
					this.data.add(this.newMap(this.textEnd, false));
				}
			}
		}
		// A trailing start bubble invites a new question when there is no current problem or it is
		// finished. With none, isNew is true and isFinish false; when finished, both are true;
		// when open, isNew is false and its id is taken for follow-ups.
		WorkQuerySession.JsonData.Problem currentProblem = WorkDataManager.getInstance().getCurrentProblem();
		if (currentProblem == null || currentProblem.getStateIsFinish()) {
			this.data.add(this.newMap(this.textStart, false));
		}
		if (currentProblem == null) {
			this.isNew = true;
			this.isFinish = false;
		} else if (currentProblem.getStateIsFinish()) {
			this.isNew = true;
			this.isFinish = true;
		} else {
			this.isNew = false;
			this.isFinish = false;
			this.id = currentProblem.getId();
		}
	}

	/**
	 * Row for MessageAdapter: the text under MESSAGE, which SimpleAdapter binds to question_text,
	 * and the side flag under IS_MINE.
	 */
	private Map<String, Object> newMap(String message, boolean is_mine) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(MessageAdapter.MESSAGE, message);
		map.put(MessageAdapter.IS_MINE, is_mine);
		return map;
	}

	/**
	 * Draws each row as a left or right bubble; data here resolves to the page's row list, the
	 * same list passed to the constructor.
	 */
	private class MessageAdapter extends SimpleAdapter {
		private final static String MESSAGE = "message";
		private final static String IS_MINE = "is_mine";

		public MessageAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
			super(context, data, resource, from, to);
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View view = super.getView(position, convertView, parent);
			View left = view.findViewById(Res.getViewId("question_image_left"));
			View left2 = view.findViewById(Res.getViewId("question_image_left2"));
			View right = view.findViewById(Res.getViewId("question_image_right"));
			View right2 = view.findViewById(Res.getViewId("question_image_right2"));
			TextView tvMessage = (TextView) view.findViewById(Res.getViewId("question_text"));
			// Mine gets right-side images, white text and a 100-pixel left margin; others get left
			// images, black text and a 100-pixel right margin. Both branches set every property
			// because a recycled row view keeps the previous row's state.
			if ((Boolean) data.get(position).get(MessageAdapter.IS_MINE)) {
				left.setVisibility(View.INVISIBLE);
				left2.setVisibility(View.INVISIBLE);
				right.setVisibility(View.VISIBLE);
				right2.setVisibility(View.VISIBLE);
				tvMessage.setBackgroundResource(Res.getDrawableId("bg_question_mine"));
				tvMessage.setTextColor(0xffffffff);
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvMessage.getLayoutParams();
				params.leftMargin = 100;
				params.rightMargin = 0;
				tvMessage.setLayoutParams(params);
			} else {
				left.setVisibility(View.VISIBLE);
				left2.setVisibility(View.VISIBLE);
				right.setVisibility(View.INVISIBLE);
				right2.setVisibility(View.INVISIBLE);
				tvMessage.setBackgroundResource(Res.getDrawableId("bg_question_mine_not"));
				tvMessage.setTextColor(0xff000000);
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvMessage.getLayoutParams();
				params.leftMargin = 0;
				params.rightMargin = 100;
				tvMessage.setLayoutParams(params);
			}
			return view;
		}
	}

	/**
	 * Drives the first load: question list, then one log request per question in sequence, then
	 * list build and polling.
	 */
	private OnHttpResultListener httpResultListener1 = new OnHttpResultListener() {
		public void onHttpResult(HttpResult httpResult) {
			HttpSession httpSession = httpResult.getHttpSession();
			if (httpSession.equals(QuestionPage.this.workQuerySession)) {
				if (httpResult.isSuccess()) {
					WorkQuerySession.JsonData jsonData = new WorkQuerySession.JsonData((String) httpSession.getResponseData());
					if (jsonData.getCode() == 1) {
						WorkDataManager.getInstance().setProblems(jsonData);
						// An empty list skips the log chain and builds the list at once;
						// task.start also dismisses httpApp1's dialog.
						if (!WorkDataManager.getInstance().problemIsEmpty()) {
							List<WorkQuerySession.JsonData.Problem> problemList = WorkDataManager.getInstance().getProblems();
							QuestionPage.this.workRecordLogSessionList = new ArrayList<WorkRecordLogSession>();
							// Sessions are built from the last problem to the first, the same
							// order initDatas uses.
							for (int i = problemList.size() - 1; i >= 0; i--) {
								WorkQuerySession.JsonData.Problem problem = problemList.get(i);
								QuestionPage.this.workRecordLogSessionList.add(new WorkRecordLogSession(problem.getId()));
							}
							QuestionPage.this.httpApp1.setDialogAutoDismiss(false);
							QuestionPage.this.httpApp1.request(QuestionPage.this.workRecordLogSessionList.get(0));
						} else {
							QuestionPage.this.httpApp1.dialogDismiss();
							QuestionPage.this.initListView();
							QuestionPage.this.task.start();
						}
					}
				} else if (httpResult.getHttpError() == HttpResult.HttpError.CANCEL) {
					QuestionPage.this.getPageManager().backward();
				}
			} else {
				// Log replies are matched by position in the session list; the chain moves on
				// whether or not that request succeeded.
				if (QuestionPage.this.workRecordLogSessionList != null) {
					for (int i = 0; i < QuestionPage.this.workRecordLogSessionList.size(); i++) {
						WorkRecordLogSession workRecordLogSession = QuestionPage.this.workRecordLogSessionList.get(i);
						if (httpSession.equals(workRecordLogSession)) {
							if (httpResult.isSuccess()) {
								WorkRecordLogSession.JsonData jsonData = new WorkRecordLogSession.JsonData((String) httpSession.getResponseData());
								if (jsonData.getCode() == 1) {
									if (jsonData.getRecordLogs() != null && jsonData.getRecordLogs().size() > 0) {
										// Logs are stored only when non-empty, so a question
										// without replies gets no entry.
										WorkDataManager.getInstance().setLog(workRecordLogSession.getWorkformId(), jsonData.getRecordLogs());
									}
								}
							}
							// autoDismiss false is set for all but the last two steps. With three
							// sessions, reply 0 sets it and sends 1; reply 1 sends 2 without
							// setting it; reply 2 builds the list, and task.start dismisses the
							// dialog.
							if (i < QuestionPage.this.workRecordLogSessionList.size() - 2) {
								QuestionPage.this.httpApp1.setDialogAutoDismiss(false);
							}
							if (i < QuestionPage.this.workRecordLogSessionList.size() - 1) {
								QuestionPage.this.httpApp1.request(QuestionPage.this.workRecordLogSessionList.get(i + 1));
							} else {
								QuestionPage.this.initListView();
								QuestionPage.this.listView.setSelection(QuestionPage.this.listView.getCount() - 1);
								QuestionPage.this.task.start();
							}
						}
					}
				}
			}
		}
	};

	/**
	 * java.util.Timer fires off the main thread, so each tick is posted to a main-looper Handler
	 * before touching HTTP clients or views.
	 */
	public class RefreshTask {
		private Handler handler;
		private Timer timer;

		public RefreshTask() {
			this.handler = new Handler(Looper.getMainLooper());
		}

		/**
		 * Cancels any previous timer first, so repeated calls leave one schedule; a cancelled
		 * Timer cannot be reused, so a new one is created.
		 */
		public void start() {
			if (this.timer != null) {
				this.timer.cancel();
			}
			this.timer = new Timer();
			TimerTask timerTask = new TimerTask() {
				@Override
				public void run() {
					QuestionPage.RefreshTask.this.handler.post(new Runnable() {
						@Override
						public void run() {
							QuestionPage.this.workQuerySession2 = new WorkQuerySession(0, 1);
							QuestionPage.this.httpApp2.request(QuestionPage.this.workQuerySession2);
						}
					});
				}
			};
			// The first tick comes after one full interval, then every interval (3 × 60 × 1000 =
			// 180000 ms).
			this.timer.schedule(timerTask, time, time);
			// Closes the load dialog held open by onResume or the log chain.
			QuestionPage.this.httpApp1.dialogDismiss();
		}

		public void stop() {
			if (this.timer != null) {
				this.timer.cancel();
			}
		}
	}

	/**
	 * Handles the two-step poll on httpApp2: a question query, then the log for the open question
	 * id.
	 */
	private OnHttpResultListener httpResultListener2 = new OnHttpResultListener() {
		public void onHttpResult(HttpResult httpResult) {
			HttpSession httpSession = httpResult.getHttpSession();
			if (httpSession.equals(QuestionPage.this.workQuerySession2)) {
				if (httpResult.isSuccess()) {
					WorkQuerySession.JsonData jsonData = new WorkQuerySession.JsonData((String) httpSession.getResponseData());
					if (jsonData.getCode() == 1) {
						// Server state is merged via refreshProblem and the rows are rebuilt;
						// initDatas recomputes isNew and isFinish from the refreshed data.
						WorkDataManager.getInstance().refreshProblem(jsonData);

						QuestionPage.this.initDatas();
						QuestionPage.this.adapter.notifyDataSetChanged();
					}
				}
				// The log request is sent after the query whatever its outcome, using the id last
				// set by initDatas or a save.
				QuestionPage.this.workRecordLogSession2 = new WorkRecordLogSession(QuestionPage.this.id);
				QuestionPage.this.httpApp2.request(QuestionPage.this.workRecordLogSession2);
			} else if (httpSession.equals(QuestionPage.this.workRecordLogSession2)) {
				if (httpResult.isSuccess()) {
					WorkRecordLogSession.JsonData jsonData = new WorkRecordLogSession.JsonData((String) httpSession.getResponseData());
					if (jsonData.getCode() == 1) {
						// Here logs are stored without the non-empty check used in the first load.
						WorkDataManager.getInstance().setLog(QuestionPage.this.id, jsonData.getRecordLogs());

						QuestionPage.this.initDatas();
						QuestionPage.this.adapter.notifyDataSetChanged();

						// Clears any dialog still showing on all three clients.
						QuestionPage.this.httpApp.dialogDismiss();
						QuestionPage.this.httpApp1.dialogDismiss();
						QuestionPage.this.httpApp2.dialogDismiss();
					}
				}
			}
		}
	};
}
