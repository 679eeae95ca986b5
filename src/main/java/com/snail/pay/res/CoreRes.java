package com.snail.pay.res;

public class CoreRes {

}
