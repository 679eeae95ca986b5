/*
 * Keeps values from the login exchange behind a lazily created singleton. These are target and own
 * phone numbers, send and receive states, and a flag that asks the next one-key login parse to
 * record the SIM card. imsiLogin sets that flag and AlbeDex.parseLoginResult clears it after
 * saving.
 */
package com.tortetro.sdkcore.login;

/**
 * 接口返回数据记录类
 * 
 */
public class ResponseData
{
    /**
     * Created on the first getInstance call under the class lock; after clearData the next call
     * builds a fresh instance with default fields.
     */
    private static ResponseData mData;

    private String targetNumber; // 目标手机号码
    private String myNumber; // 本机号码
    private int sendState; // 发送状态
    private int receiveState; // 接收状态
    private boolean needSaveSimCard = false; // 用户进入首次sim卡记录标识

    private ResponseData()
    {
    }

    public static synchronized ResponseData getInstance()
    {
        if (mData == null)
        {
            mData = new ResponseData();
        }
        return mData;
    }

    /**
     * 销毁单例
     */
    public void clearData()
    {
        // Only the static reference is dropped, so callers still holding the old instance keep its
        // values.
        mData = null;
    }

    public String getTargetNumber()
    {
        return targetNumber;
    }

    public void setTargetNumber(String targetNumber)
    {
        this.targetNumber = targetNumber;
    }

    public int getSendState()
    {
        return sendState;
    }

    public void setSendState(int sendState)
    {
        this.sendState = sendState;
    }

    public int getReceiveState()
    {
        return receiveState;
    }

    public void setReceiveState(int receiveState)
    {
        this.receiveState = receiveState;
    }

    public String getMyNumber()
    {
        return myNumber;
    }

    public void setMyNumber(String myNumber)
    {
        this.myNumber = myNumber;
    }

    /**
     * 首次进入sim卡记录标记
     * 
     * @param needSaveSimCard
     */
    public void setNeedSaveSimCard(boolean needSaveSimCard)
    {
        this.needSaveSimCard = needSaveSimCard;
    }

    public boolean getNeedSaveSimCard()
    {
        return needSaveSimCard;
    }
}
