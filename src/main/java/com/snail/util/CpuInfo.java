/*
 * Samples CPU time for one process and for the whole system from procfs, and turns the change
 * between two samples into percentages plus a traffic delta. getCpuRatioInfo calls readCpuStat to
 * fill the current counters, compares them with the counters saved on the previous call, then
 * saves the current ones, so the instance keeps state between calls. The first call only records
 * baselines; meaningful numbers start with the second call.
 */
package com.snail.util;

import android.os.Build;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class CpuInfo {
    private static final String logTag = "Emmagee-" + CpuInfo.class.getSimpleName();

    private int pid;
    /**
     * Each current counter has a prev twin that holds the value from the last getCpuRatioInfo
     * call; the percentages are built from the differences between the two.
     */
    private long prevProcessCpuTime;
    private long processCpuTime;
    private long prevTotalCpuTime;
    private long totalCpuTime;
    private long prevIdleCpuTime;
    private long idleCpuTime;
    /**
     * Stays empty until the second sample, so the first list returned holds two empty strings and
     * a traffic change of 0.
     */
    private String cpuRatio = "";
    private String idleRatio = "";

    /**
     * True until the first getCpuRatioInfo call, which records the traffic baseline and skips all
     * ratio math.
     */
    private boolean firstRun = true;
    private ArrayList<String> cpuRatioList;
    private SimpleDateFormat dateFormat;
    private TrafficInfo trafficInfo;
    private long trafficStart;
    private long trafficNow;
    private long trafficDeltaKb;

    public CpuInfo(final int pid, final String packageName) {
        this.pid = pid;
        this.trafficInfo = new TrafficInfo(packageName);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        cpuRatioList = new ArrayList<String>();
    }

    /**
     * Refreshes processCpuTime, idleCpuTime and totalCpuTime. If a file can't be opened or read,
     * the exception is only printed and that counter keeps its previous value.
     */
    public void readCpuStat() {
        String procStatfilename = "/proc/" + Integer.toString(pid) + "/stat";
        RandomAccessFile procStatReader = null;
        try {
            procStatReader = new RandomAccessFile(procStatfilename, "r");
            StringBuffer procStatBuffer = new StringBuffer();
            procStatBuffer.setLength(0);
            String procStatLine;
            while (true) {
                procStatLine = procStatReader.readLine();
                if (procStatLine != null) {
                    procStatBuffer.append(procStatLine + "\n");
                } else {
                    break;
                }
            }
            // Fields are split on single spaces. The 0-based indexes 13 and 14 are the process's
            // user and system CPU time in clock ticks, and they are summed into one process total.
            String[] procStatInfo = procStatBuffer.toString().split(" ");
            processCpuTime = Long.parseLong(procStatInfo[13])
                    + Long.parseLong(procStatInfo[14]);
            procStatReader.close();
        } catch (FileNotFoundException e) {
            Log.e(logTag, "FileNotFoundException: " + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        RandomAccessFile cpuStatfile = null;
        try {
            cpuStatfile = new RandomAccessFile("/proc/stat", "r");
            String cpuStatLine = cpuStatfile.readLine();
            // The first line starts with the "cpu" label, so index 1 is user, 2 nice, 3 system, 4
            // idle, 5 iowait, 6 irq and 7 softirq. Splitting on runs of whitespace absorbs the
            // double space after the label.
            String[] cpuStatInfo = cpuStatLine.split("\\s+");
            idleCpuTime = Long.parseLong(cpuStatInfo[4]);
            totalCpuTime = Long.parseLong(cpuStatInfo[1])
                    + Long.parseLong(cpuStatInfo[2])
                    + Long.parseLong(cpuStatInfo[3])
                    + Long.parseLong(cpuStatInfo[4])
                    + Long.parseLong(cpuStatInfo[6])
                    + Long.parseLong(cpuStatInfo[5])
                    + Long.parseLong(cpuStatInfo[7]);
            cpuStatfile.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the part of the first /proc/cpuinfo line that follows the first colon, up to any
     * next colon, with its leading space kept. An IOException gives an empty string.
     */
    public String getCpuName() {
        String cpuName;
        try {
            RandomAccessFile reader = new RandomAccessFile("/proc/cpuinfo", "r");
            String[] cpuInfoParts = reader.readLine().split(":");
            reader.close();
            cpuName = cpuInfoParts[1];
        } catch (IOException e) {
            Log.e(logTag, "IOException: " + e.getMessage());
            cpuName = "";
        }
        return cpuName;
    }


    /**
     * Returns a three-item list: process CPU percentage, non-idle system percentage and traffic
     * change, all as strings. The same list object is cleared and refilled on every call, so a
     * caller that keeps a reference will see it change.
     */
    public ArrayList<String> getCpuRatioInfo() {
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumFractionDigits(2);
        this.readCpuStat();
        cpuRatioList.clear();
        try {
            Calendar cd = Calendar.getInstance();
            if (Build.MODEL.equals("sdk") || Build.MODEL.equals("google_sdk")) { // emulator: shift by 8 hours
                long currenttime = cd.getTime().getTime();
                currenttime = currenttime + 8 * 60 * 60 * 1000;
                dateFormat.format(currenttime);
            } else {
                dateFormat.format(cd.getTime().getTime());
            }
            if (firstRun) {
                trafficStart = trafficInfo.getTrafficInfo();
                firstRun = false;
            } else {
                // traffic
                trafficNow = trafficInfo.getTrafficInfo();
                // A failed baseline read (-1) makes the delta -1 on every later call. Otherwise
                // the difference is divided by 1024 and rounded up, e.g. 1500 becomes (1500 +
                // 1023) / 1024 = 2.
                if (trafficStart == -1) {
                    trafficDeltaKb = -1; // error
                } else {
                    trafficDeltaKb = (trafficNow - trafficStart + 1023) / 1024;
                }

                // cpu
                cpuRatio = decimalFormat
                        .format((Double.valueOf(
                                String.valueOf(processCpuTime
                                        - prevProcessCpuTime)).doubleValue()
                                / Double.valueOf(
                                String.valueOf(totalCpuTime
                                        - prevTotalCpuTime)).doubleValue()) * 100);
                // cpuRatio above divides the process tick delta by the total delta, so 50 over
                // 1000 gives 5.00. This value, despite its name, divides the non-idle delta by the
                // total delta: total up 1000 with idle up 800 gives 20.00.
                idleRatio = decimalFormat
                        .format((Double.valueOf(
                                String.valueOf(totalCpuTime - idleCpuTime
                                        - (prevTotalCpuTime - prevIdleCpuTime)))
                                .doubleValue() / Double.valueOf(
                                String.valueOf(totalCpuTime
                                        - prevTotalCpuTime)).doubleValue()) * 100);
            }
            // The current counters become the baseline for the next call on every call, including
            // the first.
            prevTotalCpuTime = totalCpuTime;
            prevProcessCpuTime = processCpuTime;
            prevIdleCpuTime = idleCpuTime;
            cpuRatioList.add(cpuRatio);
            cpuRatioList.add(idleRatio);
            cpuRatioList.add(String.valueOf(trafficDeltaKb));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cpuRatioList;
    }

}
