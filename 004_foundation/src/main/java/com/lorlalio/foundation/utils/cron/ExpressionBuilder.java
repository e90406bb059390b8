/*
 * Turns a TriggerRule into an Expression in two independent passes. The mode (week, month or year)
 * fills the date fields. The trigger type, 0 for one daily time and 1 for a repeating interval,
 * fills the time fields. Fields that neither pass sets stay blank and take the defaults from
 * Expression's getters.
 */
package com.lorlalio.foundation.utils.cron;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class ExpressionBuilder {

	private TriggerRule triggerRule;

	private static Map<String, String> weekdays = new HashMap<String, String>();

	static {
		weekdays.put("monday", "1");
		weekdays.put("tuesday", "2");
		weekdays.put("wednesday", "3");
		weekdays.put("thursday", "4");
		weekdays.put("friday", "5");
		weekdays.put("saturday", "6");
		weekdays.put("sunday", "7");
	}

	public ExpressionBuilder() {

	}

	public ExpressionBuilder(TriggerRule triggerRule) {
		this.triggerRule = triggerRule;
	}

	public TriggerRule getTriggerRule() {
		return triggerRule;
	}

	public void setTriggerRule(TriggerRule triggerRule) {
		this.triggerRule = triggerRule;
	}

	public Expression build() {
		if (triggerRule == null) {
			throw new IllegalArgumentException("triggerRule must not be null");
		}
		Expression expression = new Expression();

		if ("week".equals(triggerRule.getMode())) {
			List<String> week = triggerRule.getWeek();
			StringBuilder sb = new StringBuilder();
			// The mapped digits are joined with commas, so monday and friday give 1,5.
			for (int i = 0; i < week.size(); i++) {
				String day = week.get(i);
				sb.append(weekdays.get(day));
				if (i < week.size() - 1) {
					sb.append(",");
				}
			}
			expression.setDayOfWeek(sb.toString());
			expression.setDayOfMonth("?");
		}

		if ("month".equals(triggerRule.getMode())) {
			expression.setDayOfMonth(triggerRule.getDay()+"");
		}

		if ("year".equals(triggerRule.getMode())) {
			expression.setMonth(triggerRule.getMonth()+"");
			expression.setDayOfMonth(triggerRule.getYearday()+"");
		}


		// Only the hour and minute of the one-time value are used, with seconds fixed at 0, so the
		// trigger fires at that clock time on each day the date fields allow.
		if ("0".equals(triggerRule.getTriggerType())) {
			DateTime triggerTime = new DateTime(triggerRule.getOneTime());
			int hourOfDay = triggerTime.getHourOfDay();
			int minute = triggerTime.getMinuteOfHour();
			expression.setHours(hourOfDay+"");
			expression.setMinutes(minute+"");
			expression.setSeconds("0");
		}

		if ("1".equals(triggerRule.getTriggerType())) {
			int interval = triggerRule.getInterval();
			DateTime startTime = new DateTime(triggerRule.getDayTimeStart());
			DateTime endTime = new DateTime(triggerRule.getDayTimeEnd());
			int startHour = startTime.getHourOfDay();
			int startMinute = startTime.getMinuteOfHour();
			int endHour = endTime.getHourOfDay();
			// With start 08:30, end 18:00 and interval 2, hour basis gives minutes 30 and hours
			// 8-18/2; minute basis with interval 15 gives minutes 30/15 and hours 8-18. The end
			// minute is not used, and the caps keep the step inside the field's range.
			if ("hour".equals(triggerRule.getBasis())) {
				if(interval>23){
					interval =23;
				}
				expression.setSeconds("0");
				expression.setMinutes(startMinute+"");
				expression.setHours(startHour + "-" + endHour + "/" + interval);
			}

			if ("minute".equals(triggerRule.getBasis())) {
				if(interval>59){
					interval =59;
				}
				expression.setSeconds("0");
				expression.setMinutes(startMinute + "/" + interval);
				expression.setHours(startHour + "-" + endHour);
			}
		}

		return expression;
	}
}
