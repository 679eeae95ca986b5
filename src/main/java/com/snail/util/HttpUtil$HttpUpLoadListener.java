package com.snail.util;
