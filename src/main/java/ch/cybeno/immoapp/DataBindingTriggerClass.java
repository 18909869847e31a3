package ch.cybeno.immoapp;

/**
 * Empty marker class for data binding.
 */
@SuppressWarnings("unused")
public class DataBindingTriggerClass {}
