package com.ralnolio.entity;

/**
 * A selection row. The code only declares fields of it.
 */
public class SBean {
}
