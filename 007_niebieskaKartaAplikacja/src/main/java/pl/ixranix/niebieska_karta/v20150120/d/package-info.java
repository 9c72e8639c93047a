@XmlJavaTypeAdapter(value = LocalDateAdapter.class, type = LocalDate.class)
package pl.ixranix.niebieska_karta.v20150120.d;

import java.time.LocalDate;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import pl.ixranix.niebieska_karta.typydanych.v1.LocalDateAdapter;
