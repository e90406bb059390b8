/*
 * Holds one schedule rule and works out run times from it. A rule is either one-time or repeating,
 * with a day, week, month or year mode. getExeDateTime places the base time of day into the
 * current day, week, month or year. getNextExcuteTime starts from that result and returns it
 * unchanged if it is not yet past; otherwise it moves it forward by the mode, or, for a repeating
 * rule before today's end time, rounds up to the next interval step. getTimeDescBeforNextExcuTime
 * turns the gap to that next run into days, hours and minutes. The static daysInWeek table turns
 * weekday names into Calendar numbers for both the week-mode steps.
 */
package com.lorlalio.foundation.utils.cron;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Title:TriggerRule</p>
 * <p>Description: 定时规则实体</p>
 */
public class TriggerRule
{
    
    /**
     * Only "day", "week", "month" and "year" are tested; any other value gets no period
     * adjustment, so the base time is used as it is.
     */
    private String mode; //每日，每周，每月，每年；
    
    /**
     * Compared as text: "0" makes oneTime the base time, and "1" makes dayTimeStart the base and
     * turns on interval stepping up to dayTimeEnd.
     */
    private String triggerType; //一次； 重复
    
    /**
     * Jackson reads and writes these dates as "yyyy-MM-dd HH:mm:ss" text in GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",shape=JsonFormat.Shape.STRING,timezone="GMT+8")
    private Date oneTime; //一次模式
    
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",shape=JsonFormat.Shape.STRING,timezone="GMT+8")
    private Date dayTimeStart; //重复时间开始
    
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",shape=JsonFormat.Shape.STRING,timezone="GMT+8")
    private Date dayTimeEnd; //重复时间结束
    
    /**
     * Used only for repeating rules, where it is scaled to milliseconds by basis; it must be
     * positive, because a zero step makes the later division throw ArithmeticException.
     */
    private int interval; //时间间隔
    
    /**
     * "hour" counts 60 minutes per interval unit; every other value, "minute" included, counts one
     * minute.
     */
    private String basis; //时间频率基础 小时/分钟
    
    /**
     * Lowercase English weekday names that must be keys of daysInWeek; an unknown name gives a
     * null lookup, and unboxing it throws NullPointerException.
     */
    private List<String> week; //星期
    
    /**
     * Passed straight to Calendar.MONTH, which counts from zero, so 0 is January.
     */
    private int month; //执行时间月份
    
    /**
     * Day of month used by month mode, both for the current period and when moving one month
     * ahead.
     */
    private int day; //执行时间
    
    /**
     * Day of month used with month by year mode.
     */
    private int yearday; //执行月份对应的天
    
    
    /**
     * @return the mode
     */
    public String getMode()
    {
        return mode;
    }

    
    /**
     * @param mode the mode to set
     */
    public void setMode(String mode)
    {
        this.mode = mode;
    }

    
    /**
     * @return the week
     */
    public List<String> getWeek()
    {
        return week;
    }

    
    /**
     * @param week the week to set
     */
    public void setWeek(List<String> week)
    {
        this.week = week;
    }

    
    /**
     * @return the day
     */
    public int getDay()
    {
        return day;
    }

    
    /**
     * @param day the day to set
     */
    public void setDay(int day)
    {
        this.day = day;
    }

    
    /**
     * @return the yearday
     */
    public int getYearday()
    {
        return yearday;
    }

    
    /**
     * @param yearday the yearday to set
     */
    public void setYearday(int yearday)
    {
        this.yearday = yearday;
    }

    /**
     * @return the triggerType
     */
    public String getTriggerType()
    {
        return triggerType;
    }

    
    /**
     * @param triggerType the triggerType to set
     */
    public void setTriggerType(String triggerType)
    {
        this.triggerType = triggerType;
    }

    
    /**
     * @return the oneTime
     */
    public Date getOneTime()
    {
        return oneTime;
    }

    
    /**
     * @param oneTime the oneTime to set
     */
    public void setOneTime(Date oneTime)
    {
        this.oneTime = oneTime;
    }

    
    /**
     * @return the dayTimeStart
     */
    public Date getDayTimeStart()
    {
        return dayTimeStart;
    }

    
    /**
     * @param dayTimeStart the dayTimeStart to set
     */
    public void setDayTimeStart(Date dayTimeStart)
    {
        this.dayTimeStart = dayTimeStart;
    }

    
    /**
     * @return the dayTimeEnd
     */
    public Date getDayTimeEnd()
    {
        return dayTimeEnd;
    }

    
    /**
     * @param dayTimeEnd the dayTimeEnd to set
     */
    public void setDayTimeEnd(Date dayTimeEnd)
    {
        this.dayTimeEnd = dayTimeEnd;
    }

    
    /**
     * @return the interval
     */
    public int getInterval()
    {
        return interval;
    }

    
    /**
     * @param interval the interval to set
     */
    public void setInterval(int interval)
    {
        this.interval = interval;
    }

    
    /**
     * @return the basis
     */
    public String getBasis()
    {
        return basis;
    }

    
    /**
     * @param basis the basis to set
     */
    public void setBasis(String basis)
    {
        this.basis = basis;
    }

    
    /**
     * @return the month
     */
    public int getMonth()
    {
        return month;
    }

    
    /**
     * @param month the month to set
     */
    public void setMonth(int month)
    {
        this.month = month;
    }

    /**
     * The numbers match Calendar.DAY_OF_WEEK, which runs from SUNDAY = 1 to SATURDAY = 7.
     */
    static Map<String,Integer> daysInWeek = new HashMap<String,Integer>();
    static{
        daysInWeek.put("sunday", 1);
        daysInWeek.put("monday", 2);
        daysInWeek.put("tuesday", 3);
        daysInWeek.put("wednesday", 4);
        daysInWeek.put("thursday", 5);
        daysInWeek.put("friday", 6);
        daysInWeek.put("saturday", 7);
    }
    /**
     * 按规则计算当前周期内的执行时间
     * @return
     */
    public Date getExeDateTime(){
        // c starts as the base time and becomes the result, while c2 is the current moment that
        // supplies the year, month, week and day.
        Calendar c = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        
        c2.setTime(new Date());
        
        Date execStartTime = null;
        
        if("0".equals(triggerType)){
            execStartTime = this.oneTime;
        } else if("1".equals(triggerType)){
            execStartTime = this.dayTimeStart;
        }
        
        c.setTime(execStartTime);

        System.out.println("mode - " + mode);
        
        System.out.println("this.mode - " + this.mode);
        
        if("day".equals(mode)){ //日执行的情况
            // Keeps the base hour and minute on today's date; the seconds and milliseconds of the
            // base time stay as they are.
            c.set(c2.get(Calendar.YEAR), c2.get(Calendar.MONTH), c2.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        }else if("week".equals(mode)){ //周执行的情况
            // Finds the lowest weekday number in week, starting from 7, so an empty list gives
            // Saturday; for example ["friday", "monday"] gives 2, which is Monday.
            int dayInWeek = 7;
            for(String dayOfWeek : this.week){
                dayInWeek = (dayInWeek < daysInWeek.get(dayOfWeek)) ? dayInWeek:daysInWeek.get(dayOfWeek);
            }
            c.set(Calendar.YEAR, c2.get(Calendar.YEAR));
            // Moves to the chosen weekday within the current week of the year, which may be
            // earlier than today.
            c.set(c2.WEEK_OF_YEAR, c2.get(Calendar.WEEK_OF_YEAR));
            c.set(Calendar.DAY_OF_WEEK, dayInWeek);
            c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));
            c.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
        }else if("month".equals(mode)){ //月执行的情况
            c.set(Calendar.YEAR, c2.get(c2.YEAR));
            c.set(Calendar.MONTH, c2.get(c2.MONTH));
            c.set(Calendar.DAY_OF_MONTH, this.day);
            c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));
            c.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
        }else if("year".equals(mode)){ //年执行的情况
            c.set(Calendar.YEAR, c2.get(c2.YEAR));
            // Because month counts from zero here, a month of 12 runs over into January of the
            // next year, since Calendar is lenient by default.
            c.set(Calendar.MONTH, this.month);
            c.set(Calendar.DAY_OF_MONTH, this.yearday);
            c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));
            c.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
        }
       
       return c.getTime();
    }
    

    /**
     * 规则时间获取下次执行时间
     * @return
     */
    public Date getNextExcuteTime(){
        // A result still in the future comes back unchanged; only a time already passed is moved
        // forward below.
        Calendar c = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        Calendar c3 = Calendar.getInstance();
        
        c.setTime(getExeDateTime());
        
        c2.setTime(new Date());
        
        if(c.getTimeInMillis()<c2.getTimeInMillis()){
            if("0".equals(triggerType)){ //单次模式执行
                if("day".equals(mode)){ //日执行的情况
                    // One-time rule in day mode: the same time tomorrow.
                    c.add(Calendar.DAY_OF_MONTH, 1);
                }else if("week".equals(mode)){ //周执行的情况
                    int today = c2.get(Calendar.DAY_OF_WEEK);
                    // Starts at 7, so if no nearer planned day is found, the run moves one week
                    // ahead.
                    int countDays = 7 ;
                    int planDay = 7; //后台设置的执行的天
                    // True when the planned time of day, in minutes since midnight, is still later
                    // than the current minute, so today can still count as a run day.
                    boolean todayOpen = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE) > c2.get(Calendar.HOUR_OF_DAY) * 60 + c2.get(Calendar.MINUTE);
                    
                    for(String d : this.week){
                        planDay =  daysInWeek.get(d);
                        
                        // Days ahead from today to the planned weekday; for example, today
                        // Wednesday (4) and a plan for Monday (2) gives (2 - 4 + 7) % 7 = 5.
                        int days = (planDay - today + 7) % 7;
                        // A plan for today counts as 0 days only while today is still open;
                        // otherwise it waits a full week, and the smallest gap over all planned
                        // days wins.
                        countDays = Math.min(countDays, (days == 0 && !todayOpen) ? 7 : days);
                    }
                    
                    // Adds the gap to today's date, then copies the base hour and minute onto that
                    // date.
                    c2.add(Calendar.DAY_OF_MONTH, countDays);
                    c.set(c2.get(Calendar.YEAR), c2.get(Calendar.MONTH), c2.get(Calendar.DAY_OF_MONTH) , c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
                   
                }else if("month".equals(mode)){ //月执行的情况
                    // If the target month is shorter than day, lenient Calendar runs the date over
                    // into the following month.
                    c.add(Calendar.MONTH, 1);
                    c.set(Calendar.DAY_OF_MONTH, this.day);
                }else if("year".equals(mode)){ //年执行的情况
                    c.add(Calendar.YEAR, 1);
                    c.set(Calendar.DAY_OF_MONTH, this.yearday);
                }
            }else if("1".equals(triggerType)){ //重复模式执行
                //当天的结束时间
                c3.setTime(this.dayTimeEnd);
                // Keeps the end time's hour, minute and second but puts it on today's date, so the
                // comparison uses time of day only.
                c3.set(c3.YEAR, c2.get(Calendar.YEAR));
                c3.set(c3.MONTH, c2.get(Calendar.MONTH));
                c3.set(c3.DAY_OF_MONTH, c2.get(Calendar.DAY_OF_MONTH));
              
                if(c3.getTimeInMillis() < c2.getTimeInMillis()){ //当前时间已超过结束时间
                    if("day".equals(mode)){ //日执行的情况
                        c.add(Calendar.DAY_OF_MONTH, 1);
                        
                    }else if("week".equals(mode)){ //周执行的情况
                        int today = c2.get(Calendar.DAY_OF_WEEK);
                        int countDays = 7 ;
                        int planDay = 7; //后台设置的执行的天
                        
                        for(String d : this.week){
                            planDay =  daysInWeek.get(d);
                            
                            // Gives a gap from 1 to 7, so today's weekday counts as a full week
                            // ahead; for example, today Monday (2) gives 7 for a plan of Monday
                            // and 1 for a plan of Tuesday.
                            countDays = Math.min(countDays, (planDay - today + 6) % 7 + 1);
                        }
                        
                        c2.add(Calendar.DAY_OF_MONTH, countDays);
                        c.set(c2.get(Calendar.YEAR), c2.get(Calendar.MONTH), c2.get(Calendar.DAY_OF_MONTH) , c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
                    }else if("month".equals(mode)){ //月执行的情况
                        c.add(Calendar.MONTH, 1);
                        c.set(Calendar.DAY_OF_MONTH, this.day);
                    }else if("year".equals(mode)){ //年执行的情况
                        c.add(Calendar.YEAR, 1);
                        c.set(Calendar.DAY_OF_MONTH, this.yearday);
                    }
                }else{ //结束时间还没到
                    // How long ago the base time for today was, which is positive because this
                    // branch runs only when that time has passed.
                    long timeDiffInMillis = c2.getTimeInMillis() - c.getTimeInMillis();
                    // For example, an interval of 2 with basis "hour" gives 2 * 60 * 60 * 1000 =
                    // 7,200,000 ms.
                    long intervalInMillis = this.interval * ("hour".equals(this.basis)?60:("minute".equals(this.basis)?1:1)) * 60 * 1000 ; //时间间隔的毫秒值
                    // Ceiling division picks the first step at or after now; for example, base
                    // 08:00, now 09:30 and a 1-hour step give 1 with a remainder, so 2 steps and
                    // 10:00.
                    long intervalCount = timeDiffInMillis / intervalInMillis;
                    
                    if(timeDiffInMillis % intervalInMillis != 0L){
                        intervalCount++;
                    }
                    
                    // A step beyond today's end time moves to the base start time tomorrow
                    // instead.
                    if(c3.getTimeInMillis() < c.getTimeInMillis() + intervalInMillis * intervalCount){
                        c.add(Calendar.DAY_OF_MONTH, 1);
                    }else{
                        c.setTimeInMillis(c.getTimeInMillis() + intervalInMillis * intervalCount);
                    }
                }
            }
        }

        return c.getTime();
    }
    
    /**
     * 获取下次执行时间提示
     * @return
     */
    public String getTimeDescBeforNextExcuTime(){
        // Measures from now to the result of getNextExcuteTime, using the absolute difference so
        // that a past time still gives a positive gap.
        String desc = null;
        
        Calendar nextExcuTime = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        
        now.setTime(new Date());
        
        nextExcuTime.setTime(getNextExcuteTime());
        
        long dayTimeInMillis = 24*60*60*1000;
        long hourTimeInMillis = 60*60*1000;
        long minsTimeInMillis = 60 *1000;
        
        long day = 0L;
        long hour = 0L;
        long mins = 0L;
        
        long timeDiffInMillins =  Math.abs(nextExcuTime.getTimeInMillis() - now.getTimeInMillis());
        
        // Any gap under one minute, zero included, takes this first branch.
        if(timeDiffInMillins < minsTimeInMillis){
            desc = "\u8ddd\u4e0b\u6b21\u6267\u884c\u65f6\u95f4\u5c0f\u4e8e1\u5206\u949f";
        }else if(timeDiffInMillins == 0L){
            desc = "\u4efb\u52a1\u6b63\u5728\u6267\u884c";
        } else{
            // Takes off whole days, then hours, then minutes; for example, 98,400,000 ms gives 1
            // day, 3 hours and 20 minutes, and the loop stops once the minutes are taken.
            while(timeDiffInMillins > minsTimeInMillis){
                if(timeDiffInMillins > dayTimeInMillis){ //超过一天
                    day = timeDiffInMillins/dayTimeInMillis;
                    timeDiffInMillins = timeDiffInMillins%dayTimeInMillis;
                }else if(timeDiffInMillins > hourTimeInMillis){ //超过一小时
                    hour = timeDiffInMillins/hourTimeInMillis;
                    timeDiffInMillins = timeDiffInMillins%hourTimeInMillis;
                }else if(timeDiffInMillins > minsTimeInMillis){ //超过一分钟
                    mins = timeDiffInMillins/minsTimeInMillis;
                    break;
                }
            }
            
            desc = "\u8ddd\u4e0b\u6b21\u6267\u884c\u8fd8\u6709 ";
            
            // Only units that are not zero are added to the text, so a gap of 2 days and 5 minutes
            // has no hour part.
            if(day>0){
                desc += day +" \u5929 ";
            }
            
            if(hour>0){
                desc += hour +" \u5c0f\u65f6 ";
            }
            
            if(mins>0){
                desc += mins +" \u5206\u949f";
            }
        }
        
        return desc;
    }
    
    /**
     * Prints the weekday number and local date for now and for seven days later, using no rule
     * fields.
     */
    public static void main(String[] args){
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        
        System.out.println(c.get(c.DAY_OF_WEEK));
        System.out.println(c.getTime().toLocaleString());
        c.add(c.DAY_OF_MONTH, 7);
        
        System.out.println(c.get(c.DAY_OF_WEEK));
        System.out.println(c.getTime().toLocaleString());
        
    }
}
