// Stand-in for the maker's niebieska_karta library (the Blue Card A-D form model, version 2015-01-20, as XML), which no registry serves.
@XmlJavaTypeAdapter(value = LocalDateAdapter.class, type = LocalDate.class)
package pl.ixranix.niebieska_karta.typydanych.v1;

import java.time.LocalDate;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
