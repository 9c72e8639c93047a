@XmlJavaTypeAdapter(value = LocalDateAdapter.class, type = LocalDate.class)
package pl.ixranix.niebieska_karta.typydanych.v1;

import java.time.LocalDate;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
