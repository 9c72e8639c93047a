-- Seed rows the program reads (idempotent: existing rows are kept as they are).

-- Settings: SIS voyage list refresh in minutes, the DBH FTP upload and the outgoing file name prefix.
INSERT INTO public.config (param, value) VALUES ('dbh.csv.download.interval', '60') ON CONFLICT DO NOTHING;
INSERT INTO public.config (param, value) VALUES ('ftp.server', 'localhost') ON CONFLICT DO NOTHING;
INSERT INTO public.config (param, value) VALUES ('ftp.username', 'dbh') ON CONFLICT DO NOTHING;
INSERT INTO public.config (param, value) VALUES ('ftp.password', 'dbh') ON CONFLICT DO NOTHING;
INSERT INTO public.config (param, value) VALUES ('file.name.in', 'PORTSERV.BHT.IN.') ON CONFLICT DO NOTHING;

-- DBH order status codes (the description holds the code until DBH's texts are entered; AUA is the
-- status the program sends, AUB the accepted order).
INSERT INTO public.statuscode (code, description) VALUES ('AUA', 'AUA') ON CONFLICT DO NOTHING;
INSERT INTO public.statuscode (code, description) VALUES ('AUB', 'AUB') ON CONFLICT DO NOTHING;
INSERT INTO public.statuscode (code, description) VALUES ('ICU', 'ICU') ON CONFLICT DO NOTHING;
INSERT INTO public.statuscode (code, description) VALUES ('AEB', 'AEB') ON CONFLICT DO NOTHING;
INSERT INTO public.statuscode (code, description) VALUES ('CPZ', 'CPZ') ON CONFLICT DO NOTHING;
INSERT INTO public.statuscode (code, description) VALUES ('CPU', 'CPU') ON CONFLICT DO NOTHING;
INSERT INTO public.statuscode (code, description) VALUES ('SPZ', 'SPZ') ON CONFLICT DO NOTHING;
INSERT INTO public.statuscode (code, description) VALUES ('FRZ', 'FRZ') ON CONFLICT DO NOTHING;
INSERT INTO public.statuscode (code, description) VALUES ('TOU', 'TOU') ON CONFLICT DO NOTHING;
INSERT INTO public.statuscode (code, description) VALUES ('ZAZ', 'ZAZ') ON CONFLICT DO NOTHING;
INSERT INTO public.statuscode (code, description) VALUES ('FEZ', 'FEZ') ON CONFLICT DO NOTHING;
INSERT INTO public.statuscode (code, description) VALUES ('STA', 'STA') ON CONFLICT DO NOTHING;
INSERT INTO public.statuscode (code, description) VALUES ('MOB', 'MOB') ON CONFLICT DO NOTHING;
INSERT INTO public.statuscode (code, description) VALUES ('NVB', 'NVB') ON CONFLICT DO NOTHING;

-- Order type of every new export (DBH AUFTR-ART-CODE 125).
INSERT INTO public.ordertype (id, bhtcode, description) VALUES (1, '125', 'Export') ON CONFLICT DO NOTHING;

-- Officer to log in with: admin / admin (password column holds the SHA-256 hex), rights 1 = administrator.
INSERT INTO public.officer (id, username, password, name, department, position, phone, contact2, rights)
VALUES (1, 'admin', '8c6976e5b5410415bde908bd4dee15dfb167a9c873fc4bb8a81f6f2ab448a918',
        'Administrator', 'EXP', 'Agent', '+420 000 000 000', '', 1) ON CONFLICT DO NOTHING;

-- Customer every new export starts with (id 15).
INSERT INTO public.customer (id, name, contact1, contact2) VALUES (15, 'Default customer', '', '') ON CONFLICT DO NOTHING;

-- Conveyance types (id 1 for the load-list import, id 2 is the truck the message treats apart).
INSERT INTO public.conveyancetype (id, name) VALUES (1, 'Waggon') ON CONFLICT DO NOTHING;
INSERT INTO public.conveyancetype (id, name) VALUES (2, 'Truck') ON CONFLICT DO NOTHING;
INSERT INTO public.conveyancetype (id, name) VALUES (3, 'Barge') ON CONFLICT DO NOTHING;
INSERT INTO public.conveyancetype (id, name) VALUES (4, 'Vessel') ON CONFLICT DO NOTHING;
INSERT INTO public.conveyancetype (id, name) VALUES (5, 'Chasis') ON CONFLICT DO NOTHING;

-- Container ISO type codes (ISO 6346 type group and detail).
INSERT INTO public.containerisotype (id, code, description) VALUES (1, 'G0', 'General purpose, openings at one or both ends') ON CONFLICT DO NOTHING;
INSERT INTO public.containerisotype (id, code, description) VALUES (2, 'G1', 'General purpose, passive vents at upper part') ON CONFLICT DO NOTHING;
INSERT INTO public.containerisotype (id, code, description) VALUES (3, 'R1', 'Refrigerated') ON CONFLICT DO NOTHING;
INSERT INTO public.containerisotype (id, code, description) VALUES (4, 'U1', 'Open top') ON CONFLICT DO NOTHING;
INSERT INTO public.containerisotype (id, code, description) VALUES (5, 'T0', 'Tank') ON CONFLICT DO NOTHING;

-- Default goods code and package type of the load-list import.
INSERT INTO public.goodscode (id, code, description) VALUES (1, '0003', 'Default goods code of the load-list import') ON CONFLICT DO NOTHING;
INSERT INTO public.packagetype (id, code, blgcode, description) VALUES (1, 'PK', 'PK', 'Package') ON CONFLICT DO NOTHING;

-- Dangerous goods by UN number (stored with the "UN" prefix as the goods-item form looks them up);
-- packagegroup numbers the form's packing-group list (0 n/a, 1-3 PG I-III).
INSERT INTO public.dgcode (id, uncode, description, class, packagegroup, packagegroupdesc) VALUES (1, 'UN1005', 'AMMONIA, ANHYDROUS', '2.3', 0, 'n/a') ON CONFLICT DO NOTHING;
INSERT INTO public.dgcode (id, uncode, description, class, packagegroup, packagegroupdesc) VALUES (2, 'UN1090', 'ACETONE', '3', 2, 'PG II') ON CONFLICT DO NOTHING;
INSERT INTO public.dgcode (id, uncode, description, class, packagegroup, packagegroupdesc) VALUES (3, 'UN1170', 'ETHANOL', '3', 2, 'PG II') ON CONFLICT DO NOTHING;
INSERT INTO public.dgcode (id, uncode, description, class, packagegroup, packagegroupdesc) VALUES (4, 'UN1203', 'MOTOR SPIRIT', '3', 2, 'PG II') ON CONFLICT DO NOTHING;
INSERT INTO public.dgcode (id, uncode, description, class, packagegroup, packagegroupdesc) VALUES (5, 'UN1230', 'METHANOL', '3', 2, 'PG II') ON CONFLICT DO NOTHING;
INSERT INTO public.dgcode (id, uncode, description, class, packagegroup, packagegroupdesc) VALUES (6, 'UN1263', 'PAINT', '3', 2, 'PG II') ON CONFLICT DO NOTHING;
INSERT INTO public.dgcode (id, uncode, description, class, packagegroup, packagegroupdesc) VALUES (7, 'UN1789', 'HYDROCHLORIC ACID', '8', 2, 'PG II') ON CONFLICT DO NOTHING;
INSERT INTO public.dgcode (id, uncode, description, class, packagegroup, packagegroupdesc) VALUES (8, 'UN1830', 'SULPHURIC ACID', '8', 2, 'PG II') ON CONFLICT DO NOTHING;
INSERT INTO public.dgcode (id, uncode, description, class, packagegroup, packagegroupdesc) VALUES (9, 'UN1950', 'AEROSOLS', '2.1', 0, 'n/a') ON CONFLICT DO NOTHING;
INSERT INTO public.dgcode (id, uncode, description, class, packagegroup, packagegroupdesc) VALUES (10, 'UN1993', 'FLAMMABLE LIQUID, N.O.S.', '3', 3, 'PG III') ON CONFLICT DO NOTHING;
INSERT INTO public.dgcode (id, uncode, description, class, packagegroup, packagegroupdesc) VALUES (11, 'UN3082', 'ENVIRONMENTALLY HAZARDOUS SUBSTANCE, LIQUID, N.O.S.', '9', 3, 'PG III') ON CONFLICT DO NOTHING;
INSERT INTO public.dgcode (id, uncode, description, class, packagegroup, packagegroupdesc) VALUES (12, 'UN3480', 'LITHIUM ION BATTERIES', '9', 0, 'n/a') ON CONFLICT DO NOTHING;

-- Move the id sequences past the seeded ids.
SELECT setval('public.ordertype_id_seq', (SELECT GREATEST(MAX(id), 1) FROM public.ordertype));
SELECT setval('public.officer_id_seq', (SELECT GREATEST(MAX(id), 1) FROM public.officer));
SELECT setval('public.customer_id_seq', (SELECT GREATEST(MAX(id), 1) FROM public.customer));
SELECT setval('public.conveyancetype_id_seq', (SELECT GREATEST(MAX(id), 1) FROM public.conveyancetype));
SELECT setval('public.containerisotype_id_seq', (SELECT GREATEST(MAX(id), 1) FROM public.containerisotype));
SELECT setval('public.goodscode_id_seq', (SELECT GREATEST(MAX(id), 1) FROM public.goodscode));
SELECT setval('public.packagetype_id_seq', (SELECT GREATEST(MAX(id), 1) FROM public.packagetype));
