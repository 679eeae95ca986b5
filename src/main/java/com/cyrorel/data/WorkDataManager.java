/*
 * Holds one process-wide cache of work problems and per-problem record logs for a single account
 * and game. init must run before the other calls. It drops the problems and makes a fresh log map
 * on the first call, or when the login type (compared case-insensitively) or the DataCache game id
 * has changed. The head of the problem list is treated as the current problem, and createProblem
 * and refreshProblem both work at index 0.
 */
package com.cyrorel.data;

import com.albedex.data.DataCache;
import com.albedex.session.snail.WorkQuerySession;
import com.albedex.session.snail.WorkRecordLogSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkDataManager {

	private static WorkDataManager instance;

	private List<WorkQuerySession.JsonData.Problem> problemList;
	private Map<String, List<WorkRecordLogSession.JsonData.RecordLog>> logList;
	private String account;
	private String gameId;

	private WorkDataManager() {
	}

	/**
	 * The instance is created lazily on the first call.
	 */
	public static final WorkDataManager getInstance() {
		if (instance == null) {
			instance = new WorkDataManager();
		}
		return instance;
	}

	public void init(String loginType) {
		// On the first call, account is null, so a reset happens. Calling init with "ABC" and then
		// "abc" for the same game keeps the cached data.
		if(account == null || gameId == null
				|| !account.equalsIgnoreCase(loginType)
				|| !gameId.equals(DataCache.getInstance().importParams.gameId)) {
			problemList = null;
			logList = new HashMap<String, List<WorkRecordLogSession.JsonData.RecordLog>>();
		}
		account = loginType;
		gameId = DataCache.getInstance().importParams.gameId;
	}

	public boolean problemIsNull() {
		return problemList == null;
	}

	/**
	 * Throws NullPointerException when no list is set, so check problemIsNull first.
	 */
	public boolean problemIsEmpty() {
		return problemList.isEmpty();
	}

	public List<WorkQuerySession.JsonData.Problem> getProblems() {
		return problemList;
	}

	public WorkQuerySession.JsonData.Problem getCurrentProblem() {
		if(problemIsNull() || problemIsEmpty()) {
			return null;
		}
		return problemList.get(0);
	}

	/**
	 * A total of 0 leaves an empty list, or the existing list, so problemIsNull turns false while
	 * getCurrentProblem still returns null. A positive total replaces the list with the session's
	 * own list object.
	 */
	public void setProblems(WorkQuerySession.JsonData jsonData) {
		if(problemIsNull()) {
			problemList = new ArrayList<WorkQuerySession.JsonData.Problem>();
		}
		if(jsonData.getTotal() > 0) {
			this.problemList = jsonData.getProblems();
		}
	}

	public void createProblem(WorkQuerySession.JsonData.Problem problem) {
		// Needs setProblems to have run first, or problemList is null.
		problemList.add(0, problem);
	}

	public void refreshProblem(WorkQuerySession.JsonData jsonData) {
		// Swaps the current head for the first problem in jsonData, so both lists must be
		// non-empty.
		problemList.remove(0);
		problemList.add(0, jsonData.getProblems().get(0));
	}

	public boolean hasLog(String problemNo) {
		// The log map exists only after init; before that, these log calls throw
		// NullPointerException.
		return logList.containsKey(problemNo);
	}

	public List<WorkRecordLogSession.JsonData.RecordLog> getLog(String problemNo) {
		return logList.get(problemNo);
	}

	public void setLog(String problemNo, List<WorkRecordLogSession.JsonData.RecordLog> list) {
		logList.put(problemNo, list);
	}

	public void addLog(String problemNo, WorkRecordLogSession.JsonData.RecordLog log) {
		// The first log for a problem number creates its list, and later logs append in call
		// order.
		if(!hasLog(problemNo)) {
			List<WorkRecordLogSession.JsonData.RecordLog> list = new ArrayList<WorkRecordLogSession.JsonData.RecordLog>();
			logList.put(problemNo, list);
		}
		logList.get(problemNo).add(log);
	}
}
