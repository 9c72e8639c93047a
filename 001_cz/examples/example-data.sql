-- Example shipments for the three manual runs of cz.almerio.datatransfer (TestFileCreation reads
-- shipment 384998, TestShipmentCancel shipment 142; the response file beside this script answers
-- for EXAMPLE-384998). Not loaded by the program: apply it after cz-schema.sql and cz-data.sql.
-- Idempotent; the id sequences are moved past the example ids.

-- shipment 142
INSERT INTO public.portvoyage (id, voyageno, vesselname, callsign, sisshipno, portofdeparture, portofdestination, etd, eta,
        carrier_name, carrier_code, shippingagent_name, shippinagent_code)
VALUES (142, 'V001', 'EXAMPLE VESSEL', 'OXYZ2', 'EXMP42A', 'DEBRV', 'USNYC', CURRENT_DATE, CURRENT_DATE + 10,
        'MAERSK LINE', 'MSK', 'MAERSK AGENCY', 'MSKA') ON CONFLICT DO NOTHING;
INSERT INTO public.shipment (id, customer, lastopenedby, ordertype, officer, shipmentno, customerref, senttobht, lastopened, imported)
VALUES (142, 15, 1, 1, 1, 'EXAMPLE-142', 'EXAMPLE-142', 1, now(), false) ON CONFLICT DO NOTHING;
INSERT INTO public.transport (id, shipment, portvoyage, lloydsno, portofloading, portofdischarge, placeofloading, placeofdischarge, terminal)
VALUES (142, 142, 142, '9321483', 'DEBRV', 'USNYC', 'Bremerhaven', 'New York', 'C1') ON CONFLICT DO NOTHING;
INSERT INTO public.conveyance (id, shipment, conveyancetype, value1, value2, value3)
VALUES (142, 142, 2, '4711', '1AB2345', '') ON CONFLICT DO NOTHING;
INSERT INTO public.declaration (id, shipment, mrn, complete) VALUES (142, 142, '24CZ00000000000142', true) ON CONFLICT DO NOTHING;
INSERT INTO public.container (id, declaration, shipment, containerisotype, containerno, shippersowned, grossweight, loadstatus,
        containerstatus, containertypecode, manifestposno, taraweight)
VALUES (142, 142, 142, 2, 'MSKU0000142', false, 12345.6, 'F', 'F', '22G1', '0001', 2200) ON CONFLICT DO NOTHING;
INSERT INTO public.goodsitem (id, declaration, container, packagetype, goodscode, pieces, grossweight, itemseqno, complete, shortage)
VALUES (142, 142, 142, 1, 1, 10, 5000, 1, true, false) ON CONFLICT DO NOTHING;
INSERT INTO public.goodsitem (id, declaration, container, packagetype, goodscode, pieces, grossweight, itemseqno, complete, shortage,
        emsfire, emsspill, marinepolutant, mainlabel, seclabel1, seclabel2, stowage, flashpoint, remarks, trigger,
        dgrpackagetype, idmark, explosivescert, dgclass, dguncode, dgpackagegroup, quantitytype, dgdescription)
VALUES (143, 142, 142, 1, 1, 4, 800, 2, true, false, 'F-E', 'S-E', false, '3', '', '', 'A', '+23', '', '',
        '', '', false, '3', 'UN1263', 2, 'LQ=NEQ=N', 'PAINT') ON CONFLICT DO NOTHING;
-- an order sent earlier, answered with order reference 1234567 (status AUB)
INSERT INTO public.fttransfer (id, verfahrensid, sentdate, exchangeref, content, type)
VALUES (142, '0001', now(), 142, 'EXAMPLE-142', 'IN') ON CONFLICT DO NOTHING;
INSERT INTO public.ftorder (id, shipment, fttransfer, seqno, orderrefno) VALUES (142, 142, 142, 1, 1234567) ON CONFLICT DO NOTHING;
INSERT INTO public.ftresponse (id, zappstatus, shipment, fttransfer, orderrefno, datereceived, statusdate, content)
VALUES (142, 'AUB', 142, 142, 1234567, now(), now(), '') ON CONFLICT DO NOTHING;

-- shipment 384998
INSERT INTO public.portvoyage (id, voyageno, vesselname, callsign, sisshipno, portofdeparture, portofdestination, etd, eta,
        carrier_name, carrier_code, shippingagent_name, shippinagent_code)
VALUES (384998, 'V001', 'EXAMPLE VESSEL', 'OXYZ2', 'EXMP98A', 'DEBRV', 'USNYC', CURRENT_DATE, CURRENT_DATE + 10,
        'MAERSK LINE', 'MSK', 'MAERSK AGENCY', 'MSKA') ON CONFLICT DO NOTHING;
INSERT INTO public.shipment (id, customer, lastopenedby, ordertype, officer, shipmentno, customerref, senttobht, lastopened, imported)
VALUES (384998, 15, 1, 1, 1, 'EXAMPLE-384998', 'EXAMPLE-384998', 1, now(), false) ON CONFLICT DO NOTHING;
INSERT INTO public.transport (id, shipment, portvoyage, lloydsno, portofloading, portofdischarge, placeofloading, placeofdischarge, terminal)
VALUES (384998, 384998, 384998, '9321483', 'DEBRV', 'USNYC', 'Bremerhaven', 'New York', 'C1') ON CONFLICT DO NOTHING;
INSERT INTO public.conveyance (id, shipment, conveyancetype, value1, value2, value3)
VALUES (384998, 384998, 2, '4711', '1AB2345', '') ON CONFLICT DO NOTHING;
INSERT INTO public.declaration (id, shipment, mrn, complete) VALUES (384998, 384998, '24CZ00000000384998', true) ON CONFLICT DO NOTHING;
INSERT INTO public.container (id, declaration, shipment, containerisotype, containerno, shippersowned, grossweight, loadstatus,
        containerstatus, containertypecode, manifestposno, taraweight)
VALUES (384998, 384998, 384998, 2, 'MSKU0384998', false, 12345.6, 'F', 'F', '22G1', '0001', 2200) ON CONFLICT DO NOTHING;
INSERT INTO public.goodsitem (id, declaration, container, packagetype, goodscode, pieces, grossweight, itemseqno, complete, shortage)
VALUES (384998, 384998, 384998, 1, 1, 10, 5000, 1, true, false) ON CONFLICT DO NOTHING;
INSERT INTO public.goodsitem (id, declaration, container, packagetype, goodscode, pieces, grossweight, itemseqno, complete, shortage,
        emsfire, emsspill, marinepolutant, mainlabel, seclabel1, seclabel2, stowage, flashpoint, remarks, trigger,
        dgrpackagetype, idmark, explosivescert, dgclass, dguncode, dgpackagegroup, quantitytype, dgdescription)
VALUES (384999, 384998, 384998, 1, 1, 4, 800, 2, true, false, 'F-E', 'S-E', false, '3', '', '', 'A', '+23', '', '',
        '', '', false, '3', 'UN1263', 2, 'LQ=NEQ=N', 'PAINT') ON CONFLICT DO NOTHING;
-- a transfer sent earlier, answered with order reference 1234567 (status AUB); no ftorder row:
-- TestFileCreation stores the order it makes
INSERT INTO public.fttransfer (id, verfahrensid, sentdate, exchangeref, content, type)
VALUES (384998, '0001', now(), 384998, 'EXAMPLE-384998', 'IN') ON CONFLICT DO NOTHING;
INSERT INTO public.ftresponse (id, zappstatus, shipment, fttransfer, orderrefno, datereceived, statusdate, content)
VALUES (384998, 'AUB', 384998, 384998, 1234567, now(), now(), '') ON CONFLICT DO NOTHING;

SELECT setval('public.portvoyage_id_seq', (SELECT GREATEST(MAX(id), 1) FROM public.portvoyage));
SELECT setval('public.shipment_id_seq', (SELECT GREATEST(MAX(id), 1) FROM public.shipment));
SELECT setval('public.transport_id_seq', (SELECT GREATEST(MAX(id), 1) FROM public.transport));
SELECT setval('public.conveyance_id_seq', (SELECT GREATEST(MAX(id), 1) FROM public.conveyance));
SELECT setval('public.declaration_id_seq', (SELECT GREATEST(MAX(id), 1) FROM public.declaration));
SELECT setval('public.container_id_seq', (SELECT GREATEST(MAX(id), 1) FROM public.container));
SELECT setval('public.goodsitem_id_seq', (SELECT GREATEST(MAX(id), 1) FROM public.goodsitem));
SELECT setval('public.fttransfer_id_seq', (SELECT GREATEST(MAX(id), 1) FROM public.fttransfer));
SELECT setval('public.ftorder_id_seq', (SELECT GREATEST(MAX(id), 1) FROM public.ftorder));
SELECT setval('public.ftresponse_id_seq', (SELECT GREATEST(MAX(id), 1) FROM public.ftresponse));
