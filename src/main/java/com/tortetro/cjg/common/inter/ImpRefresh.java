/*
 * Callback contract that hands a new value of type T to an implementer so it can refresh itself.
 */
package com.tortetro.cjg.common.inter;

public interface ImpRefresh<T> {
    void refreshData(T data);
}
