UPDATE CONFIGURACOES SET CD_USUARIO = '3', DS_SENHA = '4321';
INSERT INTO vendedor (id, nome, tipo) VALUES (3, 'PAULO DIAS', 3);
INSERT INTO vendedor (id, nome, tipo) VALUES (1, 'CARLOS LIMA', 2);
