package com.ralnolio.entity;

/**
 * A maintenance type. The code only declares lists of it.
 */
public class MaintenanceTypeData {
}
