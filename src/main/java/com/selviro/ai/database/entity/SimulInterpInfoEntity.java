package com.selviro.ai.database.entity;

/**
 * One saved simultaneous interpretation in table simul_interp_info: its title, the two languages,
 * start and end time, and its items as JSON (data).
 */
public class SimulInterpInfoEntity {
    public long id;
    public String title;
    public String srcLanguage;
    public String tranLanguage;
    public long startTime;
    public long endTime;
    public String data;
}
