-- Stand-in for the database of the "Pomost" system (TT Pomoc), whose tables the Niebieska Karta
-- application reads (read-only) in its import of persons: OSOBA, SLOWNIK, SLOWO, with a few
-- made-up sample rows. Run by .ci/services (block 007_niebieskaKartaAplikacja) after
-- "create database ... pomost.fdb".
set bail on;

create table OSOBA (
  ID_OSOBY integer not null primary key,
  IMIE varchar(16),
  IMIE2 varchar(16),
  NAZWISKO varchar(30),
  IMIE_OJCA varchar(30),
  IMIE_MATKI varchar(30),
  PESEL varchar(13),
  DATA_UR date,
  DATA_ZGONU date,
  KOD_OBYWATELSTWA varchar(10),
  KOD_STANU_CYWILNEGO varchar(10),
  KOD_ROLI_W_RODZINE varchar(10),
  KOD_ROLI_W_RODZINIE_OK varchar(10),
  KOD_RODZAJU_DOKUMENTU varchar(10),
  RODZAJ_INNEGO_DOKUMENTU varchar(50),
  NUMER_DOKUMENTU varchar(30),
  TYP integer,
  MIEJSCOWOSC varchar(80),
  KOD_POCZTOWY varchar(6),
  ULICA varchar(80),
  NR_DOMU varchar(10),
  NR_LOKALU varchar(10),
  TELEFON varchar(30),
  PLEC integer
);

create table SLOWNIK (
  ID_SLOWNIKA bigint not null primary key,
  NAZWA varchar(100),
  OPIS varchar(255)
);

create table SLOWO (
  ID_SLOWA bigint not null primary key,
  ID_SLOWNIKA bigint references SLOWNIK (ID_SLOWNIKA),
  TEKST varchar(255),
  WAZNOSC_OD date,
  WAZNOSC_DO date,
  KOD varchar(20),
  WARTOSC numeric(15, 2),
  KOLEJNOSC integer
);

insert into SLOWNIK (ID_SLOWNIKA, NAZWA, OPIS) values (1, 'PLEC', 'Płeć');
insert into SLOWO (ID_SLOWA, ID_SLOWNIKA, TEKST, KOD, KOLEJNOSC) values (1, 1, 'mężczyzna', 'M', 1);
insert into SLOWO (ID_SLOWA, ID_SLOWNIKA, TEKST, KOD, KOLEJNOSC) values (2, 1, 'kobieta', 'K', 2);
insert into SLOWNIK (ID_SLOWNIKA, NAZWA, OPIS) values (2, 'DOKUMENT', 'Rodzaj dokumentu tożsamości');
insert into SLOWO (ID_SLOWA, ID_SLOWNIKA, TEKST, KOD, KOLEJNOSC) values (3, 2, 'dowód osobisty', 'DO', 1);
insert into SLOWO (ID_SLOWA, ID_SLOWNIKA, TEKST, KOD, KOLEJNOSC) values (4, 2, 'paszport', 'PA', 2);

insert into OSOBA (ID_OSOBY, IMIE, NAZWISKO, IMIE_OJCA, IMIE_MATKI, PESEL, DATA_UR, KOD_RODZAJU_DOKUMENTU, NUMER_DOKUMENTU, TYP, MIEJSCOWOSC, KOD_POCZTOWY, ULICA, NR_DOMU, NR_LOKALU, TELEFON, PLEC)
  values (101, 'Anna', 'Kowalska', 'Jan', 'Maria', '85030512345', '1985-03-05', 'DO', 'ABC123456', 1, 'Toruń', '87-100', 'Polna', '12', '3', '600100200', 2);
insert into OSOBA (ID_OSOBY, IMIE, NAZWISKO, IMIE_OJCA, IMIE_MATKI, PESEL, DATA_UR, KOD_RODZAJU_DOKUMENTU, NUMER_DOKUMENTU, TYP, MIEJSCOWOSC, KOD_POCZTOWY, ULICA, NR_DOMU, TELEFON, PLEC)
  values (102, 'Piotr', 'Kowalski', 'Adam', 'Ewa', '80111798765', '1980-11-17', 'DO', 'ABD654321', 1, 'Toruń', '87-100', 'Polna', '12', '600100201', 1);
insert into OSOBA (ID_OSOBY, IMIE, IMIE2, NAZWISKO, IMIE_OJCA, IMIE_MATKI, PESEL, DATA_UR, TYP, MIEJSCOWOSC, KOD_POCZTOWY, ULICA, NR_DOMU, PLEC)
  values (103, 'Zofia', 'Helena', 'Nowak', 'Stanisław', 'Janina', '52070112345', '1952-07-01', 1, 'Chełmża', '87-140', 'Wodna', '5', 2);
insert into OSOBA (ID_OSOBY, IMIE, NAZWISKO, DATA_UR, TYP, MIEJSCOWOSC, PLEC)
  values (104, 'Marek', 'Wiśniewski', '1990-01-20', 1, 'Toruń', 1);
commit;
