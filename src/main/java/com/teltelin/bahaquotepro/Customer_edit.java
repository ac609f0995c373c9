package com.teltelin.bahaquotepro;

/**
 * The customer a quote belongs to. MyParcelable only holds it as a type.
 */
public class Customer_edit {
}
