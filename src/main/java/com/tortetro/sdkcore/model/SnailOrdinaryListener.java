package com.tortetro.sdkcore.model;

public interface SnailOrdinaryListener {
    void result(int code);
}
