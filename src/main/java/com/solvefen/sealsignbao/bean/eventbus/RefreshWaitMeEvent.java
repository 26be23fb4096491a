package com.solvefen.sealsignbao.bean.eventbus;

/**
 * Posted when a process moved on, so that lists of waiting processes reload.
 */
public class RefreshWaitMeEvent {
}
