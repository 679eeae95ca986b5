package com.tortetro.sdkcore.open;

/**
 * Balance query result: code 0 with the two balances, or an error code.
 */
public interface QueryBalanceListener {
    void onResult(int code, int slv, int gold);
}
